/*
 * Decodes a GestureRequest by hand. readFromParcel walks tagged fields to the readHeader end
 * offset, reading field 1 as an inline integer list and field 1000 into should. createFromParcel
 * delegates to it, so both entry points behave identically.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.GestureRequest;

import java.util.ArrayList;

public final class GestureRequestCreator implements Parcelable.Creator {
    public static GestureRequest readFromParcel(Parcel parcel) {
        int end = AppResources.readHeader(parcel);
        ArrayList list = null;
        int should = 0;
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch(65535 & header) {
                    case 1: {
                        // integer list stored inline: field size, element count, then the values
                        int size = AppResources.readFieldSize(parcel, header);
                        // start marks the first payload byte, so the position can later be set
                        // just past the whole field.
                        int start = parcel.dataPosition();
                        // A zero-size field holds no count, so nothing is read and the list stays
                        // null rather than empty.
                        if(size == 0) {
                            list = null;
                        }
                        else {
                            list = new ArrayList();
                            // The count comes from the payload; for example, a count of 3 followed
                            // by 4, 5, 6 yields [4, 5, 6].
                            int count = parcel.readInt();
                            int index;
                            for(index = 0; index < count; ++index) {
                                list.add(Integer.valueOf(parcel.readInt()));
                            }

                            // Jumping to start + size passes over any bytes beyond the counted
                            // values and keeps the next header aligned; for example, start 100 and
                            // size 16 leave the position at 116.
                            parcel.setDataPosition(start + size);
                        }

                        break;
                    }
                    case 1000: {
                        should = AppResources.readInt(parcel, header);
                        break;
                    }
                    default: {
                        AppResources.skipField(parcel, header);
                    }
                }

                continue;
            }

            break;
        }

        // The loop stops once the position reaches end, so inequality means a field was read
        // beyond it.
        if(parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder();
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelException(message.toString(), parcel);
        }

        return new GestureRequest(should, list);
    }

    @Override
    public Object[] newArray(int size) {
        return new GestureRequest[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return GestureRequestCreator.readFromParcel(parcel);
    }
}
