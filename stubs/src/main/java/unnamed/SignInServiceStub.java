// Stand-in for the Play Services sign-in client's service lookup: the in-process service behind a binder, if any.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SignInServiceStub {
    public static SignInService asInterface(IBinder binder) {
        // A binder from another process gives null here, unlike AIDL's asInterface, which wraps it
        // in a proxy.
        IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
        return local instanceof SignInService ? (SignInService) local : null;
    }
}
