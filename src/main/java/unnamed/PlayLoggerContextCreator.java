package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.playlog.internal.PlayLoggerContext;

public final class PlayLoggerContextCreator implements Parcelable.Creator {
    public PlayLoggerContextCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayLoggerContext[size];
    }

    /**
     * Ten fields keyed by ids 1 to 10. Unknown ids are skipped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean field9 = false;
        int field10 = 0;
        int readHeader = AppResources.readHeader(parcel);
        int field3 = 0;
        String field8 = null;
        String field6 = null;
        String field5 = null;
        String field2 = null;
        // Field 7 defaults to true when absent, unlike every other field here. Strings default to
        // null and ints to 0.
        boolean field7 = true;
        int field4 = 0;
        int field1 = 0;
        while (parcel.dataPosition() < readHeader) {
            int position = parcel.readInt();
            switch (0xFFFF & position) {
                case 1:
                    field1 = AppResources.readInt(parcel, position);
                    continue;
                case 2:
                    field2 = AppResources.readString(parcel, position);
                    continue;
                case 3:
                    field3 = AppResources.readInt(parcel, position);
                    continue;
                case 4:
                    field4 = AppResources.readInt(parcel, position);
                    continue;
                case 5:
                    field5 = AppResources.readString(parcel, position);
                    continue;
                case 6:
                    field6 = AppResources.readString(parcel, position);
                    continue;
                case 7:
                    field7 = AppResources.readBoolean(parcel, position);
                    continue;
                case 8:
                    field8 = AppResources.readString(parcel, position);
                    continue;
                case 9:
                    field9 = AppResources.readBoolean(parcel, position);
                    continue;
                case 10:
                    field10 = AppResources.readInt(parcel, position);
                    continue;
                default:
                    AppResources.skipField(parcel, position);
                    continue;
            }
        }
        // A field that overran the header's end fails here.
        if (parcel.dataPosition() != readHeader) {
            throw new ParcelException("Overread allowed size end=" + readHeader, parcel);
        }
        // Constructor arguments follow field id order 1 to 10.
        return new PlayLoggerContext(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
    }
}
