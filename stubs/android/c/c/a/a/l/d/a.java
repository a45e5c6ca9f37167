/*
 * Stand-in for the barcode library's result (compiled name c.c.a.a.l.d.a): the text that a
 * scanned code holds, in field f, carried between activities as a Parcelable.
 */
package c.c.a.a.l.d;

import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable {

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in.readString());
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };

    /** The code's text. */
    public final String f;

    public a(String f) {
        this.f = f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only this text is parcelled here; the library's barcode also carries its format.
        out.writeString(f);
    }
}
