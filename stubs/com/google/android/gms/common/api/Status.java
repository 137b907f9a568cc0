// Stand-in for Play services' call status.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status h = new Status(8);

    public final int code;

    public Status(final int code) {
        this.code = code;
    }
}
