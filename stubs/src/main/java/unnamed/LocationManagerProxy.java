// Stand-in for the Play Services location client's proxy of the location service: sends its transactions by binder.
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.internal.LocationRequestUpdateData;

public final class LocationManagerProxy implements LocationServiceDefaults {
    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private final IBinder remote;

    public LocationManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static void writeNullable(Parcel data, Parcelable value) {
        data.writeInt(value != null ? 1 : 0);
        if (value != null) {
            value.writeToParcel(data, 0);
        }
    }

    /** Sends one call; the reply, with its exception header read, is handed to read (which may be null). */
    private <T> T call(int code, java.util.function.Consumer<Parcel> write, java.util.function.Function<Parcel, T> read)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            write.accept(data);
            remote.transact(code, data, reply, 0);
            reply.readException();
            return read == null ? null : read.apply(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void setMockMode(boolean enabled) throws RemoteException {
        call(12, data -> data.writeInt(enabled ? 1 : 0), null);
    }

    @Override
    public Location getLastLocationFor(String packageName) throws RemoteException {
        return call(21, data -> data.writeString(packageName),
                reply -> reply.readInt() != 0 ? Location.CREATOR.createFromParcel(reply) : null);
    }

    @Override
    public void updateLocationRequest(LocationRequestUpdateData updateData) throws RemoteException {
        call(59, data -> writeNullable(data, updateData), null);
    }

    @Override
    public void checkLocationSettings(LocationSettingsRequest request, SettingsCallbacks callbacks, String packageName)
            throws RemoteException {
        call(63, data -> {
            writeNullable(data, request);
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            data.writeString(packageName);
        }, null);
    }
}
