package unnamed;

import android.app.Notification;

/**
 * Supplies a notification builder and the built notification
 */
public interface NotificationSource {

    /**
     * Obtains the builder to add details
     *
     * @return the result
     */
    Notification.Builder getBuilder();

    /**
     * Create the notification itself
     *
     * @return the result
     */
    Notification build();
}
