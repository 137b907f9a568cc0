package scanner;

import android.app.Activity;

public class ScanDelegate {
    public Activity activity;
    public Object result;

    public ScanDelegate(final Activity activity, final Object result) {
        this.activity = activity;
        this.result = result;
    }
}
