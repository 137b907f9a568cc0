package util;

/** A handle for a messenger request. */
public class ResultHandle {
}
