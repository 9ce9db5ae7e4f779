/*
 * Wraps a Play services API client built with the location, feedback and event store APIs, and
 * ties its connection to the contexts that register with it. scheduleNotifications records a
 * non-application context and connects the client when services are active; cancelNotifications
 * removes it and, once none remain, calls onComplete on listeners and disconnects. Connection
 * events reach the ReminderCallback listeners through the two forwarder classes, which read the
 * shared listeners and client fields. When services are unavailable, canShowIn and
 * createPendingIntent offer an error dialog with an optional resolution intent.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;

public final class GoogleApiManager implements FixitChecker {
    static final String TAG = FixitChecker.class.getSimpleName();
    /**
     * Raw list of ReminderCallback objects shared with the two forwarders, which iterate it on
     * every connection event; only the constructor adds to it.
     */
    final List listeners = new LinkedList();
    final ReminderStatus client;
    /**
     * Used as a set of registered contexts with null values; identity keys mean two distinct
     * context objects are kept apart even if they compare equal.
     */
    private final IdentityHashMap bindingContexts = new IdentityHashMap();
    private final Context appContext;
    /**
     * Set after the first error dialog is shown and never reset, so canShowIn shows at most one
     * dialog per manager.
     */
    private boolean errorDialogShown = false;

    public GoogleApiManager(Context ctx, ReminderCallback ... callbacks) {
        appContext = ctx.getApplicationContext();
        ReminderStatus apiClient;
        ConnectionCallbacksForwarder connectionCallbacks = new ConnectionCallbacksForwarder(this);
        ConnectionFailedForwarder connectionFailedListener = new ConnectionFailedForwarder(this);
        ApiClientBuilder builder = new ApiClientBuilder(ctx).addApi(LocationServices.API).addApi(FeedbackLauncher.API)
                .addApi(EventStore.API);
        // Register client-level callbacks.
        builder.connectionCallbacks.add(connectionCallbacks);
        builder.failedListeners.add(connectionFailedListener);

        AppResources.checkArgument(!builder.apis.isEmpty(), "must call addApi() to add at least one API");
        // One branch picks the client: auto-managed when autoManageId is non-negative,
        // registry-managed when clientId is, otherwise a plain client.
        if (builder.autoManageId >= 0) {
            apiClient = new ApiClientImpl(builder.context.getApplicationContext(), builder.looper, builder.buildSettings(),
                    builder.availability, builder.clientFactory, builder.apis, builder.connectionCallbacks,
                    builder.failedListeners, builder.autoManageId, -1);
            // When the lookup returns no helper, attaching the client is deferred to a task posted
            // on the main looper; otherwise it is attached at once.
            AutoManageHelper helper = AutoManageHelper.forActivity((HostActivity) null);
            if (helper == null) {
                final Handler handler = new Handler(builder.context.getMainLooper());
                handler.post(new AutoManageTask(builder, apiClient));
            } else {
                builder.attachAutoManage(helper, apiClient);
            }

        } else if (builder.clientId >= 0) {
            ManagedClientRegistry registry = ManagedClientRegistry.forActivity((HostActivity) null);
            int clientId = builder.clientId;
            ClientLoader loader;
            // An existing loader's client for the same id is reused; a new client is built only
            // when none is found.
            if (registry.getActivity() != null && (loader = registry.getLoader(clientId)) != null) {
                apiClient = loader.client;
            } else {
                apiClient = null;
            }
            if (apiClient == null) {
                apiClient = new ApiClientImpl(builder.context.getApplicationContext(), builder.looper, builder.buildSettings(),
                        builder.availability, builder.clientFactory, builder.apis, builder.connectionCallbacks,
                        builder.failedListeners, -1, builder.clientId);
            }
            int id = builder.clientId;
            AppResources.checkNotNull(apiClient, "GoogleApiClient instance cannot be null");
            // A second client under an id the registry already holds makes this throw rather than
            // replace the first.
            AppResources.checkState(registry.clients.indexOfKey(id) < 0, "Already managing a GoogleApiClient with id " + id);
            ClientRecord record = new ClientRecord(apiClient, null);
            registry.clients.put(id, record);
            if (registry.getActivity() != null) {
                LoaderManagerFlags.debug = false;
                registry.getLoaderManager().initLoader(id, null, registry);
            }
        } else {
            // Unlike the managed branches, this passes builder.context as given rather than its
            // application context.
            apiClient = new ApiClientImpl(builder.context, builder.looper, builder.buildSettings(), builder.availability,
                    builder.clientFactory, builder.apis, builder.connectionCallbacks, builder.failedListeners, -1, -1);
        }
        client = apiClient;
        for (int i = 0; i < callbacks.length; ++i) {
            listeners.add(callbacks[i]);
        }
    }

    @Override
    public final void scheduleNotifications(Context ctx) {
        // Compares by identity: only a context that is its own application context is rejected.
        if (ctx.getApplicationContext() == ctx) {
            throw new RuntimeException("register may not be called from application context");
        }
        if (bindingContexts.containsKey(ctx)) {
            throw new RuntimeException("register already called for same bindingContext");
        }
        bindingContexts.put(ctx, null);
        // A context registered while services are inactive is still recorded, but nothing here
        // connects the client later on its behalf.
        if (isActive() && !client.isConnected()) {
            client.connect();
        }
    }

    @Override
    public final void cancelNotifications(Context ctx) {
        if (ctx.getApplicationContext() == ctx) {
            throw new RuntimeException("unregister may not be called from application context");
        }
        if (!bindingContexts.containsKey(ctx)) {
            throw new RuntimeException("unregister called without register for same bindingContext");
        }
        bindingContexts.remove(ctx);
        // Disconnects only when the last registered context is gone; listeners get onComplete
        // before the disconnect.
        if (client.isConnected() && bindingContexts.isEmpty()) {
            notifyConnectionLost(client);
            client.disconnect();
        }
    }

    @Override
    public final boolean isEnabled() {
        return ServicesAvailability.statusOf(appContext) == 0;
    }

    @Override
    public final boolean canShowIn(Activity activity) {
        if (errorDialogShown) return false;
        boolean status = false;
        int appError = ServicesAvailability.statusOf(appContext);
        // A dialog is offered only for a resolvable error of the application context; in every
        // other case this returns false.
        if (appError != 0 && ServicesAvailability.isResolvable(appError)) {
            int explanationResource = AppResources.servicesErrorMessage;
            // The status is checked again for the activity itself, which must also report an error
            // or this throws.
            int activityError = ServicesAvailability.statusOf(activity);
            if (activityError == 0) {
                throw new RuntimeException("Application should not request error dialog if GMS available");
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(AppResources.servicesErrorTitle)
                    .setNegativeButton(AppResources.dismissLabel, new DismissClickListener(this));
            Dialog dialog;

            // The fix button is added only when the activity's own error is resolvable; otherwise
            // the dialog offers just the dismiss button.
            if (ServicesAvailability.isResolvable(activityError)) {
                PendingIntent fixItIntent = createPendingIntent(activity);
                PendingIntentClickListener intentClickListener = new PendingIntentClickListener(this, fixItIntent);
                dialog = builder.setMessage(explanationResource).setPositiveButton(AppResources.fixLabel, intentClickListener)
                        .create();
            } else {
                dialog = builder.setMessage(explanationResource).create();
            }
            dialog.show();
            errorDialogShown = true;
            status = true;
        }
        return status;
    }

    @Override
    public final boolean isActive() {
        boolean status = false;
        if (isEnabled()) {
            boolean isValid = PackageVerifier.instance.isTrusted(appContext.getPackageManager(), appContext.getApplicationInfo().packageName);
            // On "user" builds the package must pass PackageVerifier; on any other Build.TYPE,
            // such as "eng", being enabled is enough.
            boolean isUserBuild = "user".equals(Build.TYPE);
            status = !isUserBuild || isValid;
        }
        return status;
    }

    @Override
    public final ReminderStatus getStatus() {
        return client;
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        int errorCode = ServicesAvailability.statusOf(context);
        PendingIntent result;
        if (errorCode == 0) {
            throw new RuntimeException("Application should not request fixit intent if GMS available");
        }
        // Unresolvable errors yield null, so a caller must handle a missing intent.
        if (!ServicesAvailability.isResolvable(errorCode)) {
            result = null;
        } else {
            result = ServicesAvailability.resolutionFor(errorCode, context, 9000);
        }
        return result;
    }

    private final void notifyConnectionLost(ReminderStatus apiClient) {
        for (ReminderCallback c : (List<ReminderCallback>)listeners) {
            c.onComplete();
        }
    }
}
