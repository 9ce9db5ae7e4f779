/*
 * Keeps one object graph per application. of() maps any context to its application context and
 * caches an AppComponent for it, creating one on first request. Each graph wraps an
 * ActionDispatcher built over a ComponentModule whose provider is an AppModule for that
 * application. The inject overloads only pass their target to the dispatcher's matching visit
 * method, so what gets filled in is decided there.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.geo.briim.gnobu.GnobuGcmListenerService;
import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

import java.util.WeakHashMap;

/**
 * The application's object graph: one per application, filling each screen and service it is
 * handed.
 */
public final class AppComponent {
    /**
     * Shared by every caller; all reads and writes go through the synchronized of(), which keys
     * entries by application context only.
     */
    private static final WeakHashMap<Context, AppComponent> components = new WeakHashMap<>();
    final ActionDispatcher dispatcher;

    private AppComponent(Context application) {
        // The module is handed to the dispatcher with its provider already set, so every visit can
        // reach the AppModule's lazily built collaborators.
        ComponentModule module = new ComponentModule();
        module.provider = new AppModule(application);
        this.dispatcher = new ActionDispatcher(module);
    }

    /**
     * Synchronized so two threads asking at once get the same graph. An activity, a fragment's
     * host and a service all resolve to the same application context, and therefore to the same
     * component.
     */
    static synchronized AppComponent of(Context context) {
        Context application = context.getApplicationContext();
        AppComponent component = components.get(application);
        if (component == null) {
            component = new AppComponent(application);
            components.put(application, component);
        }
        return component;
    }

    public final void inject(NewMainActivity activity) {
        this.dispatcher.visitMainActivity(activity);
    }

    public final void inject(BaseMenuFragment fragment) {
        this.dispatcher.visitBaseMenuFragment(fragment);
    }

    public final void inject(NotificationsFragment fragment) {
        this.dispatcher.visitNotificationsFragment(fragment);
    }

    public final void inject(PathDetailsFragment fragment) {
        this.dispatcher.visitPathDetailsFragment(fragment);
    }

    public final void inject(PathSearchFragment fragment) {
        this.dispatcher.visitPathSearchFragment(fragment);
    }

    public final void inject(NotificationHelper helper) {
        this.dispatcher.visitNotificationHelper(helper);
    }

    public final void inject(NotificationStore store) {
        this.dispatcher.visitNotificationStore(store);
    }

    public final void inject(GnobuGcmListenerService service) {
        this.dispatcher.visitGcmListenerService(service);
    }

    public final void inject(SearchDialog dialog) {
        this.dispatcher.visitSearchDialog(dialog);
    }
}
