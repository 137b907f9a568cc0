/*
 * Parcelable that holds one string, written and read as a single parcel string.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestData implements Parcelable {
    public final String value;

    public RequestData(final String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A null value survives the round trip as null, since both writeString and readString
        // accept it.
        dest.writeString(value);
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(final Parcel in) {
            return new RequestData(in.readString());
        }

        @Override
        public RequestData[] newArray(final int size) {
            return new RequestData[size];
        }
    };
}
