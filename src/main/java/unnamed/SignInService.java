/*
 * Binder interface of sign-in operations. Four requests take a SignInCallbacks, and resolveAccount
 * takes ResolveAccountCallbacks instead. The other four methods send a result, request, flag or id
 * with no callback parameter.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.signin.internal.CheckServerAuthResult;
import com.google.android.gms.signin.internal.RecordConsentRequest;

public interface SignInService extends IInterface {
    void getAccountInfo(int id, Account account, SignInCallbacks callbacks) throws RemoteException;

    void getSignedInAccount(SignInCallbacks callbacks) throws RemoteException;

    void onServerAuthChecked(CheckServerAuthResult result) throws RemoteException;

    void recordConsent(RecordConsentRequest request, SignInCallbacks callbacks) throws RemoteException;

    void requestAccountAuth(AuthAccountRequest request, SignInCallbacks callbacks) throws RemoteException;

    void resolveAccount(ResolveAccountRequest request, ResolveAccountCallbacks callbacks) throws RemoteException;

    /**
     * Takes the request with an event id and a partial-trace flag. Unlike most methods here, it
     * has no callback parameter.
     */
    void fetchInfo(FetchInfoRequest fetchInfoRequest, int eventId, boolean isPartialTrace) throws RemoteException;

    void setConsentEnabled(boolean enabled) throws RemoteException;

    void setSessionId(int sessionId) throws RemoteException;
}
