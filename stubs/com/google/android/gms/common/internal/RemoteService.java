// Stand-in for a Play services remote service: checks the interface token and keeps what was sent.
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteService extends Binder {
    public final String descriptor;
    public final Parcelable.Creator creator;
    public Exception failure;
    public int code;
    public int flags;
    public Object received;

    // creator null: a String is sent.
    public RemoteService(final String descriptor, final Parcelable.Creator creator) {
        this.descriptor = descriptor;
        this.creator = creator;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        data.enforceInterface(descriptor);
        this.code = code;
        this.flags = flags;
        received = creator == null ? data.readString() : data.readInt() == 0 ? null : creator.createFromParcel(data);
        if (reply != null) {
            if (failure == null) reply.writeNoException();
            else reply.writeException(failure);
        }
        return true;
    }
}
