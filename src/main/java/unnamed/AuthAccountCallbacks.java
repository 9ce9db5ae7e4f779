/*
 * Provides a SignInCallbacksStub whose four callbacks all do nothing. It can be passed wherever a
 * sign-in callbacks object is required but no result needs handling.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.GoogleSignInAccount;
import com.google.android.gms.signin.internal.AuthAccountResult;

public class AuthAccountCallbacks extends SignInCallbacksStub {
    public AuthAccountCallbacks() {
        super();
    }

    /**
     * The only callback not declared final. Subclasses may override it to react to connection
     * results, while status, sign-in and revoke calls stay ignored.
     */
    @Override
    public void onConnectionResult(ConnectionResult connectionResult, AuthAccountResult result) {
    }

    @Override
    public final void onStatus(Status status) {
    }

    @Override
    public final void onSignInResult(Status status, GoogleSignInAccount account) {
    }

    @Override
    public final void onRevoke(Status status) {
    }
}
