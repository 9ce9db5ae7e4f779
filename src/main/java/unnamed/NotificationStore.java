/*
 * Persists in-app messages under one default-preferences key, as a JSON array whose entries are
 * each message's own JSON string. loadNotifications parses that array and keeps only messages that
 * are not expired and for which isActiveForVersion returns false. When it drops any, it writes the
 * shorter list back. getUnreadCount counts from loadNotifications, so it prunes as well. The
 * injected clock must be set in the constructor before any load, because the expiry check reads
 * it. One instance per process is shared, built from the application context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationStore {
  private static final String TAG =
    NotificationStore.class.getCanonicalName();

  Clock clock;

  private final Context context;
  private SharedPreferences prefs;

  private static NotificationStore instance = null;

  /**
   * Creates the shared instance lazily; later calls ignore their context and return the first
   * instance.
   */
  public static NotificationStore getInstance(Context context) {
    if (instance == null) {
      instance = new NotificationStore(context.getApplicationContext());
    }
    return instance;
  }
  
  private NotificationStore(Context context) {
    AppGlobals.component(context).inject(this);
    this.context = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  final void saveNotifications(List<InAppMessage> notifications) {
    List<String> notificationJsons = new ArrayList<String>(notifications.size());
    for (int i = 0; i < notifications.size(); i++) {
      notificationJsons.add(notifications.get(i).toJson());
    }
    // The array holds strings rather than objects, so each entry is parsed again by
    // InAppMessage.fromJson on load.
    String json = (new JSONArray(notificationJsons)).toString();
    SharedPreferences.Editor editor = prefs.edit();
    // commit writes synchronously and replaces the whole stored list.
    editor.putString("notifications_json", json).commit();
  }

  public final int getUnreadCount() {
    int unread = 0;
    List<InAppMessage> notifications = loadNotifications();
    for (InAppMessage notification : notifications) {
      if (!notification.read) {
        unread++;
      }
    }
    return unread;
  }

  public final List<InAppMessage> loadNotifications() {
    int currentVersion = AppGlobals.getVersionCode(context);

    List<InAppMessage> notifications = new ArrayList<InAppMessage>();

    int jsonCount = 0;
    try {
      String notificationsJson = prefs.getString("notifications_json", null);
      if (notificationsJson != null) {
        JSONArray array = new JSONArray(notificationsJson);
        jsonCount = array.length();
        for (int i = 0; i < array.length(); i++) {
          InAppMessage notification = InAppMessage.fromJson(array.getString(i));
          if (!notification.isExpired(clock) && !notification.isActiveForVersion(currentVersion)) {
            notifications.add(InAppMessage.fromJson(array.getString(i)));
          }
        }
      }
    }
    catch (JSONException e) {
      // If the stored text is not a JSON array, jsonCount stays 0 and nothing is re-saved. If a
      // later entry fails after the length was read, the messages kept so far differ in count and
      // are written back below.
      prefs.edit().remove("notifications_json").commit();
    }

    // Example: 5 stored, 2 expired, 3 kept; 3 != 5, so the 3 are saved. The next load then reads
    // 3, keeps 3 and skips the write.
    if (notifications.size() != jsonCount) { // Save if some were removed
      saveNotifications(notifications);
    }

    return notifications;
  }

  final void broadcastUpdate() {
    Intent intent = new Intent("update_notifications");
    LocalBroadcaster.getInstance(context).sendBroadcast(intent);
  }
}
