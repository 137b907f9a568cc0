package reflection;

/** The value type of window-layout reports. */
public class LayoutCallback {
}
