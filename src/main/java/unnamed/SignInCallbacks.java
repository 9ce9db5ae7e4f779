/*
 * Binder interface for sign-in replies: a connection result with its AuthAccountResult, a bare
 * status, a status with the signed-in account, and a revoke status. AuthAccountCallbacks
 * implements all four as no-ops.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.GoogleSignInAccount;
import com.google.android.gms.signin.internal.AuthAccountResult;

public interface SignInCallbacks extends IInterface {
	void onConnectionResult(ConnectionResult connectionResult, AuthAccountResult result) throws RemoteException;

	void onStatus(Status status) throws RemoteException;

	void onSignInResult(Status status, GoogleSignInAccount account) throws RemoteException;

	void onRevoke(Status status) throws RemoteException;
}
