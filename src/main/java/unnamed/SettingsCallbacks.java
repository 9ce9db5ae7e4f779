/*
 * Binder interface through which the service reports the result of a location-settings check back
 * to the requesting client.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallbacks extends IInterface
{
  public abstract void onLocationSettingsResult(LocationSettingsResult result) throws RemoteException;
}
