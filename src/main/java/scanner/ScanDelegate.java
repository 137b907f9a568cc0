/*
 * Holds the Activity that a scan runs from and the reporter that receives its errors.
 */
package scanner;

import android.app.Activity;

import reporting.ErrorReporter;

public class ScanDelegate {
    public Activity activity;
    public ErrorReporter result;

    public ScanDelegate(final Activity activity, final ErrorReporter result) {
        this.activity = activity;
        this.result = result;
    }
}
