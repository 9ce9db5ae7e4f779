package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages behaviors and properties of the app's notifications.
 */
public class NotificationHelper {

  private static final String TAG = NotificationHelper.class.getName();
  public Clock clock;
  private final NotificationManager notificationManager;

  public NotificationHelper(Context context) {
    // Injection runs first so clock is set. The manager comes from the application context, and
    // the given context is not stored.
    AppResources.component(context).inject(this);

    Context appContext = context.getApplicationContext();
    notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * @param type type as returned in the JSON
   * @return true if the type is something we know how to handle
   */
  public static boolean isKnownType(String type) {
    // Exact, case-sensitive match; null gives false.
    return "kill".equals(type) ||
        "alert".equals(type) ||
        "update".equals(type);
  }

  /**
   * @param notification notification to save to preferences
   * @param context context to read storage from
   * @return true if the notification was stored, false if it is already stored or an equal or
   *         newer update exists
   */
  public static boolean saveMessage(InAppMessage notification, Context context) {
    // A matching messageId means already stored. A new update with an equal or higher
    // obsolete-from version replaces every stored update; a lower one is rejected. E.g. stored
    // 120: new 120 or 130 replaces it, new 110 is dropped.
    NotificationStore store = NotificationStore.getInstance(context);
    List<InAppMessage> messages;
    // Add the message unless an existing version is seen
    List<InAppMessage> obsoletes = new ArrayList<InAppMessage>();
    List<InAppMessage> list = store.loadNotifications();
    // messages and list are the same object; insertion waits until after the loop, since changing
    // a list while iterating it can throw ConcurrentModificationException. A rejection inside the
    // loop saves nothing.
    messages = list;
    for (InAppMessage m : messages) {
      if (m.messageId == notification.messageId) {
        // already stored
        return false;
      } else if (notification.isUpdate() && m.isUpdate()) {
        if (notification.obsoleteFromVersion >= m.obsoleteFromVersion) {
          obsoletes.add(m);
        } else {
          // older update
          return false;
        }
      }
    }

    // Insert before other notifications
    list.add(0, notification);
    // Now remove any of the obsolete updates found earlier
    list.removeAll(obsoletes);
    // removeAll matches by InAppMessage.equals; the new message is never removed because its
    // messageId differs from every stored one. Saving precedes the broadcast so listeners reload
    // the new list.
    store.saveNotifications(list);
    store.broadcastUpdate();
    return true;
  }

  /**
   * Posts a status bar notification for the message.
   *
   * @param forceDisplay true to retry with other settings if posting fails with a
   *        SecurityException
   */
  public final void showNotification(InAppMessage message, boolean forceDisplay,
      Context context) {
    NotificationBuilder nb = new NotificationBuilder(context);
    nb.title = NotificationBuilder.sanitize(message.title);
    nb.text = NotificationBuilder.sanitize(message.message);
    nb.notification.flags |= Notification.FLAG_AUTO_CANCEL;

    // API 21 and above uses the accent-tinted icon; older versions get the legacy icon.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      nb.setSmallIcon(AppResources.notificationIcon).color =
          context.getResources().getColor(AppResources.accentColor);
    } else {
      nb.setSmallIcon(AppResources.legacyNotificationIcon);
    }

    Intent intent = new Intent(context, NewMainActivity.class);
    intent.setAction("open_notifications");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent; it opens the main activity
    // in a fresh task with action open_notifications.
    nb.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    if (forceDisplay) {
      // Try a few different settings until the notification manager accepts one
      int[] priorities = {-1, 5, 4};
      // Tries priorities -1, 5, then 4, stopping at the first that posts. If all throw
      // SecurityException, nothing is posted and no error reaches the caller. Every post uses ID
      // 1, replacing the previous notification.
      for (int i = 0; i < priorities.length; ++i) {
        nb.setPriority(priorities[i]);
        try {
          notificationManager.notify(1, nb.build());
          return; // success
        } catch (SecurityException e) {
          // failure, try the next setting
        }
      }
    } else {
      // Without forceDisplay a SecurityException propagates to the caller.
      nb.setPriority(4);
      notificationManager.notify(1, nb.build());
    }
  }

  /**
   * @param bundle structure containing notification data
   * @param context context in which to store the preferences
   */
  public static void storeKillSettings(Bundle bundle, Context context) {
    // A missing or non-numeric minVersion stores -1; missing message and url store empty strings.
    // commit() writes synchronously.
    int minVersion = getIntExtra(bundle, "minVersion", -1);
    String invalidVersionMessage = getStringExtra(bundle, "message", "");
    String appUpdateUrl = getStringExtra(bundle, "url", "");

    new StringBuilder(57 + String.valueOf(invalidVersionMessage).length()
        + String.valueOf(appUpdateUrl).length())
        .append("Received kill notification: version=").append(minVersion)
        .append(" msg=").append(invalidVersionMessage).append(" url=").append(appUpdateUrl);

    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putInt("min_acceptable_version", minVersion)
        .putString("invalid_version_msg", invalidVersionMessage)
        .putString("app_update_url", appUpdateUrl)
        .commit();
  }

  /**
   * @param bundle bundle to read
   * @param key key to look for
   * @param defaultVal default value if the key isn't found
   * @return bundle's String value of key if found, otherwise defaultVal
   */
  public static String getStringExtra(Bundle bundle, String key, String defaultVal) {
    // Only a missing key or null value yields defaultVal; an empty string is returned as is.
    String value = bundle.getString(key);
    if (value != null) {
      return value;
    } else {
      return defaultVal;
    }
  }

  /**
   * @param bundle bundle to read
   * @param key key to look for
   * @param defaultVal default value if the key isn't found or isn't formatted properly
   * @return bundle's String value of key parsed as a long if found, otherwise defaultVal
   */
  public static long getLongExtra(Bundle bundle, String key, long defaultVal) {
    // Values are read as strings and parsed, so a value stored as a long is not found; malformed
    // or out-of-range text falls back to defaultVal.
    String value = bundle.getString(key);
    if (value != null) {
      try {
        return Long.parseLong(value);
      } catch (NumberFormatException e) {
        // return default value to follow
      }
    }
    return defaultVal;
  }

  /**
   * @param bundle bundle to read
   * @param key key to look for
   * @param defaultVal default value if the key isn't found or isn't formatted properly
   * @return bundle's String value of key parsed as an int if found, otherwise defaultVal
   */
  public static int getIntExtra(Bundle bundle, String key, int defaultVal) {
    // Same as getLongExtra but int-ranged: "3000000000" overflows and returns defaultVal.
    String value = bundle.getString(key);
    if (value != null) {
      try {
        return Integer.parseInt(value);
      } catch (NumberFormatException e) {
        // return default value to follow
      }
    }
    return defaultVal;
  }
}
