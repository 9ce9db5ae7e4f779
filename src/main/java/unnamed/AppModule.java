/*
 * Builds the application's collaborators lazily, each at most once per AppModule, with every
 * cached field guarded by the instance's own lock. Requests chain: the fixit checker needs the
 * logger, which needs the logger config, and both direction services share one server client that
 * also logs through that logger. A nested call takes the same lock again, which Java allows, so
 * one first request can build the whole chain.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.MalformedURLException;
import java.util.concurrent.Executor;

/**
 * Makes the application's collaborators, each once, on first request.
 */
public final class AppModule {
    private final Context context;
    private FixitChecker fixitChecker;
    private UmaLogger umaLogger;
    private LoggerConfig loggerConfig;
    private Clock clock;
    private DashClient dashClient;
    private DirectionsRequester directionsRequester;
    private DirectionsClient directionsClient;

    public AppModule(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held by the module.
        this.context = context.getApplicationContext();
    }

    final String title() {
        // Not cached; it reads the app name string from resources on each call.
        return this.context.getString(com.google.android.apps.geo.briim.gnobu.R.string.app_name);
    }

    final synchronized FixitChecker fixitChecker() {
        if (this.fixitChecker == null) {
            // Requesting this first also creates the logger and its config, in that order, through
            // the nested calls.
            this.fixitChecker = new GoogleApiManager(this.context, umaLogger());
        }
        return this.fixitChecker;
    }

    final synchronized UmaLogger umaLogger() {
        if (this.umaLogger == null) {
            this.umaLogger = new UmaLogger(this.context, loggerConfig());
        }
        return this.umaLogger;
    }

    final synchronized LoggerConfig loggerConfig() {
        if (this.loggerConfig == null) {
            this.loggerConfig = new NetworkState(this.context);
        }
        return this.loggerConfig;
    }

    final synchronized Clock clock() {
        if (this.clock == null) {
            this.clock = new Clock();
        }
        return this.clock;
    }

    final Executor executor() {
        // Not cached and not created here: each call returns the platform's shared AsyncTask
        // thread pool.
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /** One client to the app's server, shared by both kinds of online search. */
    private synchronized DashClient dashClient() {
        if (this.dashClient == null) {
            DashClientBuilder builder = new DashClientBuilder();
            try {
                // A malformed server URL becomes an IllegalStateException and leaves the field
                // null, so a later call tries to build the client again.
                builder.url = DashClientBuilder.serverUrl(this.context);
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
            builder.clientPropertiesProvider = new PropertiesClient(this.context, this.context.getPackageName());
            // Every request made through this client is reported to the same logger that the fixit
            // checker uses.
            builder.addListener(new DashRequestLogger(umaLogger()));
            this.dashClient = new DashClient(builder);
        }
        return this.dashClient;
    }

    final synchronized DirectionsRequester directionsRequester() {
        if (this.directionsRequester == null) {
            // Both this and directionsClient() wrap the one DashClient, so they share its URL,
            // client properties and logging listener.
            this.directionsRequester = new DirectionsRequester(dashClient());
        }
        return this.directionsRequester;
    }

    final synchronized DirectionsClient directionsClient() {
        if (this.directionsClient == null) {
            this.directionsClient = new DirectionsClient(dashClient());
        }
        return this.directionsClient;
    }
}
