// Stand-in for Play services' document-scanning activity.
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;

import metrics.ErrorCode;

public class GmsDocumentScanningDelegateActivity extends Activity {
    public ErrorCode code;
    public int pageCount;

    public void n(final ErrorCode code, final int pageCount) {
        this.code = code;
        this.pageCount = pageCount;
    }
}
