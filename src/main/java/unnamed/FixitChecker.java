package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The reminder controller under the names the main activity calls it by.
 */
public interface FixitChecker extends ReminderController {
    default boolean isPlayServicesAvailable() {
        return isEnabled();
    }

    default void connect(Context context) {
        scheduleNotifications(context);
    }

    default boolean isConnected() {
        return isActive();
    }

    default boolean showResolution(Activity activity) {
        return canShowIn(activity);
    }

    default void disconnect(Context context) {
        cancelNotifications(context);
    }

    default ReminderStatus getApiClient() {
        return getStatus();
    }
}
