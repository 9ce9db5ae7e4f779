/*
 * Binder stub for the ILocationListener descriptor. The constructor registers the object as its
 * own local implementation, fromBinder turns a binder into an ILocationListener, and onTransact
 * decodes code 1 into an onLocationChanged call on the subclass.
 */
package unnamed;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationListenerStub extends Binder implements ILocationListener {
    public LocationListenerStub() {
        super();
        this.attachInterface(this, "com.google.android.gms.location.ILocationListener");
    }

    /**
     * Returns null for a null binder. A binder whose local interface is an ILocationListener is
     * returned as is without a proxy; any other binder is wrapped in a LocationListenerProxy.
     */
    public static ILocationListener fromBinder(IBinder binder) {
        ILocationListener listener;
        if(binder == null) {
            listener = null;
        }
        else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
            listener = localInterface == null || !(localInterface instanceof ILocationListener) ? new LocationListenerProxy(binder) : ((ILocationListener)localInterface);
        }

        return listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch(code) {
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.google.android.gms.location.ILocationListener");
                handled = true;
                break;
            }
            case 1: {
                data.enforceInterface("com.google.android.gms.location.ILocationListener");
                Location location = null;
                // A non-zero flag means a Location follows; otherwise the listener receives null.
                if(data.readInt() != 0) {
                    location = Location.CREATOR.createFromParcel(data);
                }

                this.onLocationChanged(location);
                handled = true;
                break;
            }
            default: {
                // Unrecognised codes report whatever Binder's own handling returns.
                handled = super.onTransact(code, data, reply, flags);
                break;
            }
        }

        return handled;
    }
}
