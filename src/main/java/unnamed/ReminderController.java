/*
 * Declares reminder queries (enabled, active, shown in an activity), status, scheduling and
 * cancelling notifications, and building a PendingIntent.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

public interface ReminderController {
    public boolean isEnabled();

    public boolean isActive();

    public boolean canShowIn(Activity activity);

    public ReminderStatus getStatus();

    public void scheduleNotifications(Context context);

    public void cancelNotifications(Context context);

    public PendingIntent createPendingIntent(Context context);
}
