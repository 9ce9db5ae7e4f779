package com.google.android.apps.geo.briim.gnobu;

import android.content.Intent;

import unnamed.InstanceIdRefreshService;

/**
 * A service that extends {@link InstanceIdRefreshService} to detect and inform if the existing
 * Instance ID has its token being refreshed.
 */
public class GnobuInstanceIDListenerService extends InstanceIdRefreshService {

    /**
     * Called when the InstanceID token is refreshed; starts registering the device again.
     */
    @Override
    public final void onTokenRefresh() {
        // Registration runs again with the new token, and the service unregisters the previous
        // token from the server.
        Intent intent = new Intent(this, GcmRegistrationIntentService.class);
        startService(intent);
    }
}
