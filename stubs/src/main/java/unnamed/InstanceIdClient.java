// Stand-in for the Play Services instance-ID client and its token service: mints and keeps one token per subtype, sender and scope.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

public class InstanceIdClient {
    /** The app's token cache. */
    public static Store store;
    /** The app's version code, as the cache records it. */
    public static String appVersion;
    public String subtype = "";
    private final Context context;
    /** The token service's own record of the tokens it issued. */
    private final SharedPreferences issued;

    private InstanceIdClient(Context context) {
        this.context = context;
        this.issued = context.getSharedPreferences("com.google.android.gms.iid.tokens", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new client and replaces the shared store, unlike InstanceID, which keeps
     * one instance per context.
     */
    public static synchronized InstanceIdClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        store = new Store(app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
        appVersion = Integer.toString(AppResources.getVersionCode(app));
        return new InstanceIdClient(app);
    }

    /** Asks the token service: the token it keeps for (subtype, sender, scope), or a new one. */
    public String requestToken(String sender, String scope, Bundle extras) throws IOException {
        if (ServicesAvailability.statusOf(context) != 0) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String key = subtype + "|" + sender + "|" + scope;
        synchronized (issued) {
            String token = issued.getString(key, null);
            if (token == null) {
                byte[] bytes = new byte[24];
                new SecureRandom().nextBytes(bytes);
                token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                issued.edit().putString(key, token).commit();
            }
            return token;
        }
    }

    /** Resets this instance: the service forgets the tokens it issued and the cache is emptied. */
    void reset() {
        issued.edit().clear().commit();
        store.prefs.edit().clear().commit();
    }

    public static final class Store {
        final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public String getToken(String subtype, String sender, String scope) {
            return prefs.getString(subtype + "|T|" + sender + "|" + scope, null);
        }

        /** Also records the app version and the time (epoch seconds) of this token. */
        public void putToken(String subtype, String sender, String scope, String token, String appVersion) {
            prefs.edit().putString(subtype + "|T|" + sender + "|" + scope, token)
                    .putString("appVersion", appVersion)
                    .putString("lastToken", Long.toString(System.currentTimeMillis() / 1000L))
                    .commit();
        }
    }
}
