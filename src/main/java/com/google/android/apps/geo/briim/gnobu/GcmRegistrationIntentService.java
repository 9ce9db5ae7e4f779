/*
 * Gets an Instance ID token on the service's worker thread, asks the push server to drop the
 * previously registered token if it has changed, and registers the current token with the app
 * version code and a device or emulator type. A stored token is reused only when the stored app
 * version matches and the last token time is within a week; otherwise a new token is requested and
 * stored. On success token_sent_to_server is set to true and the token is kept as
 * gcm_registration_key; any exception, including a reply other than 200, sets the flag to false.
 */
package com.google.android.apps.geo.briim.gnobu;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import unnamed.AppResources;
import unnamed.HttpConnections;
import unnamed.InstanceIdClient;

/**
 * Registers this device with the app server upon request.
 */
public class GcmRegistrationIntentService extends IntentService {

    private static final String SERVICE_NAME = GcmRegistrationIntentService.class.getName();

    private HttpConnections connector;

    private InstanceIdClient instanceId;

    public GcmRegistrationIntentService() {
        super(SERVICE_NAME);
        connector = new HttpConnections();
    }

    /**
     * Takes the connector and Instance ID client from the caller instead of creating them; the
     * default constructor leaves instanceId null for onHandleIntent to fill in.
     */
    GcmRegistrationIntentService(HttpConnections connector, InstanceIdClient instanceId) {
        super(SERVICE_NAME);
        this.connector = connector;
        this.instanceId = instanceId;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            if (instanceId == null) {
                instanceId = InstanceIdClient.getInstance(this);
            }
            // Network work on the main thread is refused by throwing, and the catch below turns
            // that into token_sent_to_server = false.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IOException("MAIN_THREAD");
            }

            // A stored token is reused only for the same app version and for at most one week.
            boolean tokenStale;
            String storedVersion = InstanceIdClient.store.get("appVersion");
            if (storedVersion != null && storedVersion.equals(InstanceIdClient.appVersion)) {
                String lastToken = InstanceIdClient.store.get("lastToken");
                if (lastToken == null) {
                    tokenStale = true;
                } else {
                    // lastToken holds seconds; for example, a stored value of 1000 and a current
                    // time of 605,801 s differ by 604,801, which is more than 604,800, so the
                    // token is stale. A value that is not a number throws and ends in the catch.
                    long lastTokenSeconds = Long.parseLong(lastToken);
                    tokenStale = System.currentTimeMillis() / 1000L - lastTokenSeconds > 604800L;
                }
            } else {
                tokenStale = true;
            }

            String token;
            if (tokenStale) {
                token = null;
            } else {
                token = InstanceIdClient.store.getToken(instanceId.subtype,
                        "YOUR_GCM_SENDER_ID", "GCM");
            }
            if (token == null) {
                // The bundle is new and empty, so ttl and type are both null and maybeLocalToken
                // stays true; as a result, every non-null token received is stored.
                Bundle bundle = new Bundle();
                boolean maybeLocalToken =
                        bundle.getString("ttl") == null;
                if ("jwt".equals(bundle.getString("type"))) {
                    maybeLocalToken = false;
                }
                token = instanceId.requestToken("YOUR_GCM_SENDER_ID", "GCM", bundle);
                Log.w("InstanceID", token != null ? "token received" : "token: null");
                if (token != null && maybeLocalToken) {
                    InstanceIdClient.store.putToken(instanceId.subtype, "YOUR_GCM_SENDER_ID",
                            "GCM", token, InstanceIdClient.appVersion);
                }
            }

            String previousToken =
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .getString("gcm_registration_key", "");

            // An empty stored key means nothing was registered before. The reply code of the
            // unregister call is not checked, but a connection failure throws and skips
            // registration.
            if (!previousToken.isEmpty() && !previousToken.equals(token)) {
                Uri url = Uri.parse(sharedPreferences.getString("push_server_url", "https://push-server.example/") + "unregister/").buildUpon()
                        .appendPath(previousToken).build();
                fetchResponseCode(url.toString(), connector);
            }

            int versionCode = AppResources.getVersionCode(this);

            Uri url = Uri.parse(sharedPreferences.getString("push_server_url", "https://push-server.example/") + "register/").buildUpon()
                    .appendPath(token)
                    .appendQueryParameter(
                            "version", Integer.toString(versionCode))
                    .appendQueryParameter("type", !Build.HARDWARE.equalsIgnoreCase("goldfish") ? "device" : "emu")
                    .build();

            int responseCode = fetchResponseCode(url.toString(), connector);
            // Any answer but 200 goes to the catch below, so registration is tried again.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("ResponseCode: " + responseCode);
            }

            // Store the token in preferences.
            sharedPreferences.edit().putBoolean("token_sent_to_server", true)
                    .putString("gcm_registration_key", token)
                    .apply();
        } catch (Exception e) {
            // Record that the token has not been sent to the server.
            sharedPreferences.edit().putBoolean("token_sent_to_server", false).apply();
        }
    }

    /**
     * Both branches open the connection with the static HttpConnections.open, and finally
     * disconnects it whether reading the code succeeds or throws.
     */
    private static int fetchResponseCode(String url, HttpConnections connections)
            throws IOException {
        HttpURLConnection connection = null;
        try {
            if (connections != null) {
                connection = HttpConnections.open(url);
            } else{
                connections = new HttpConnections();
                connection = HttpConnections.open(url);
            }
            return connection.getResponseCode();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
