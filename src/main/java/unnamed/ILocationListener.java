/*
 * Binder interface that delivers one Location per onLocationChanged call.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
