package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        throw new UnsupportedOperationException("TODO");
    }
}
