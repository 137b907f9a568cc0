/*
 * Parcelable scan result: the page list is written first, then the document's page count, with -1
 * standing in for no document; reading restores both in the same order.
 */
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
        dest.writeList(pages);
        // The reader treats any negative count as no document, so a document whose count is below
        // zero comes back as null.
        dest.writeInt(document == null ? -1 : document.pageCount);
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(final Parcel in) {
            final ScanResult result = new ScanResult();
            // The read order must match the write order: the list first, then the int.
            result.pages = in.readArrayList(ScanResult.class.getClassLoader());
            final int pageCount = in.readInt();
            if (pageCount >= 0) {
                result.document = new ScanPage();
                result.document.pageCount = pageCount;
            }
            return result;
        }

        @Override
        public ScanResult[] newArray(final int size) {
            return new ScanResult[size];
        }
    };
}
