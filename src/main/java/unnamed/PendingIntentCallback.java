/*
 * Binder callback interface taken by the LocationServiceApi geofence calls; each method receives
 * an int status code plus either a PendingIntent or an array of string ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface PendingIntentCallback extends IInterface {

    public void onPendingIntentResult(int statusCode, PendingIntent pendingIntent)
            throws RemoteException;

    public void onStringsResult(int statusCode, String[] ids)
            throws RemoteException;

    public void onStringsRemoved(int statusCode, String[] ids)
            throws RemoteException;

}
