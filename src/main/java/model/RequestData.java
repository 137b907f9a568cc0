package model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        throw new UnsupportedOperationException("TODO");
    }
}
