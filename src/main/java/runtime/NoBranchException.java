package runtime;

/** Thrown when a value matches none of the branches that handle it. */
public class NoBranchException extends RuntimeException {
}
