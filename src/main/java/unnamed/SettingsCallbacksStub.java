/*
 * Receiving side of SettingsCallbacks. It unparcels the result transaction and calls
 * onLocationSettingsResult on the subclass.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbacksStub extends Binder implements SettingsCallbacks
{
  public SettingsCallbacksStub()
  {
    // Attaching the descriptor lets queryLocalInterface return this object in-process, as
    // GoogleLocationManagerStub case 63 relies on, so no proxy is built.
    attachInterface(this, "com.google.android.gms.location.internal.ISettingsCallbacks");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    boolean handled;
    switch (code)
    {
    // The interface's single method uses the first call code.
    case FIRST_CALL_TRANSACTION:
      data.enforceInterface("com.google.android.gms.location.internal.ISettingsCallbacks");
      // A leading 0 delivers null, while nonzero means a LocationSettingsResult body follows.
      onLocationSettingsResult(data.readInt() != 0
          ? (LocationSettingsResult)LocationSettingsResult.CREATOR.createFromParcel(data) : null);
      reply.writeNoException();
      handled = true;
      break;
    case INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.location.internal.ISettingsCallbacks");
      handled = true;
      break;
    default:
      // Other codes fall back to Binder's default handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
