// Stand-in for the Play Services sign-in client's callback binder base, found in-process under its descriptor.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * No onTransact override, so calls from another process reach no callback method, unlike an AIDL
 * stub.
 */
public abstract class SignInCallbacksStub extends Binder implements SignInCallbacks {
    public SignInCallbacksStub() {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
