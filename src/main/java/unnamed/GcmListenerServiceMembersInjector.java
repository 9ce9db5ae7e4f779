/*
 * Fills a GnobuGcmListenerService's reminderController and umaLogger from two value sources,
 * calling get on each every time accept runs.
 */
package unnamed;

import com.google.android.apps.geo.briim.gnobu.GnobuGcmListenerService;

public final class GcmListenerServiceMembersInjector
implements ValueSink {
    private final ValueSource controllerProvider;
    private final ValueSource dataProvider;

    public GcmListenerServiceMembersInjector(ValueSource controllerProvider, ValueSource dataProvider) {
        this.controllerProvider = controllerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final void accept(Object object) {
        GnobuGcmListenerService service = (GnobuGcmListenerService)object;
        // Null passes the cast, so it is caught here and reported as NullPointerException before
        // any field is written.
        if (service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        service.reminderController = (ReminderController)this.controllerProvider.get();
        service.umaLogger = (UmaLogger)this.dataProvider.get();
    }
}
