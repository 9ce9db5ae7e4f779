/*
 * Binder stub for the IOfflineAccessCallbacks descriptor. onTransact unpacks code 3 into
 * onAuthCodeForAccount and code 2 into onAuthCodeWithScopes, turning the trailing binder into a
 * SignInService through SignInServiceStub.asInterface, and then writes a no-exception reply. Other
 * codes fall back to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public abstract class OfflineAccessCallbacksStub extends Binder implements OfflineAccessCallbacks {
    public OfflineAccessCallbacksStub() {
        super();
        this.attachInterface(this, "com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            // Replies with the descriptor, and handled stays true.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
                break;
            }
            case 3: {
                data.enforceInterface("com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
                // Arguments are read in parcel order: id string, code string, then the service
                // binder. Java evaluates them left to right, so reordering them would misread the
                // parcel.
                this.onAuthCodeForAccount(data.readString(), data.readString(), SignInServiceStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 2: {
                data.enforceInterface("com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
                // The scopes arrive as a typed Scope list, built by createTypedArrayList before
                // the service binder is read.
                this.onAuthCodeWithScopes(data.readString(), data.createTypedArrayList(Scope.CREATOR), SignInServiceStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            default: {
                // Unknown codes replace the true default with whatever Binder returns.
                handled = super.onTransact(code, data, reply, flags);
                break;
            }
        }

        return handled;
    }
}
