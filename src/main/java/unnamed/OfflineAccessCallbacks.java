/*
 * Binder interface for auth code callbacks. Each carries an id, then either a code string or a
 * scope list, and a SignInService.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface OfflineAccessCallbacks extends IInterface {
    void onAuthCodeForAccount(String id, String code, SignInService service);

    void onAuthCodeWithScopes(String id, List scopes, SignInService service);
}
