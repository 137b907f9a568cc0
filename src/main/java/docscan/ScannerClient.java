package docscan;

import com.google.android.gms.common.internal.a_2;

/**
 * Subclass that passes its service object on to the a_2 constructor.
 */
public class ScannerClient extends a_2 {
    public ScannerClient(final Object service) {
        super(service);
    }
}
