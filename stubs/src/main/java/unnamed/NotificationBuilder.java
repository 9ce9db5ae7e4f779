// Stand-in for the support library's notification builder: the fields and setters its callers use, built on the platform builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;
    private final Context context;
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public int color;
    /** Carries when, icon, flags and defaults into build(). */
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context) {
        this.context = context;
        notification.when = System.currentTimeMillis();
    }

    /** Cuts over-long text to 5120 characters. */
    public static CharSequence sanitize(CharSequence s) {
        return s != null && s.length() > MAX_LENGTH ? s.subSequence(0, MAX_LENGTH) : s;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        notification.icon = icon;
        return this;
    }

    /** Sets the notification's defaults (sound, vibration, lights: Notification.DEFAULT_*). */
    public NotificationBuilder setPriority(int defaults) {
        notification.defaults = defaults;
        return this;
    }

    public Notification build() {
        Notification built = new Notification.Builder(context)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setDefaults(notification.defaults)
                .setColor(color)
                .build();
        built.flags |= notification.flags;
        return built;
    }
}
