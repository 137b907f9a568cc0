/*
 * ScannerService backed by a remote IBinder.
 */
package scanner;

import android.os.IBinder;

public class ScannerServiceProxy implements ScannerService {
    public IBinder remote;

    public ScannerServiceProxy(final IBinder remote) {
        this.remote = remote;
    }
}
