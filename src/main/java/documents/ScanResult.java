package documents;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScanResult implements Parcelable {
    public List pages;
    public ScanPage document;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        throw new UnsupportedOperationException("TODO");
    }
}
