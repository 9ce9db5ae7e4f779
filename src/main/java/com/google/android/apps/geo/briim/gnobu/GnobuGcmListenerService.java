/*
 * Turns received push message bundles into stored and shown notifications, and records one result
 * code per message under NotificationResult. onMessage drops empty bundles and unknown types and
 * stores kill settings for the kill type. Any other message becomes an InAppMessage that must pass
 * expiry, version and user preference checks before it is saved and shown. Reminder notifications
 * are scheduled when the service is created and cancelled when it is destroyed.
 */
package com.google.android.apps.geo.briim.gnobu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import unnamed.AppResources;
import unnamed.GcmMessageService;
import unnamed.InAppMessage;
import unnamed.NotificationHelper;
import unnamed.ReminderController;
import unnamed.UmaLogger;

/**
 * Receives push notifications from Google Cloud Messaging and displays them as Gnobu notifications.
 */
public class GnobuGcmListenerService extends GcmMessageService {

    public ReminderController reminderController;

    public UmaLogger umaLogger;

    private NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        // reminderController and umaLogger are not assigned anywhere in this class, so injection
        // must run before they are used below and in onMessage.
        AppResources.component(this).inject(this);

        notificationHelper = new NotificationHelper(this);
        reminderController.scheduleNotifications(this);
    }

    @Override
    public void onDestroy() {
        // Reminders are cancelled before the helper is cleared and before the base class tears
        // down the service.
        reminderController.cancelNotifications(this);
        notificationHelper = null;

        super.onDestroy();
    }

    @Override
    public final void onMessage(Bundle data) {
        NotificationHelper helper = this.notificationHelper;
        // Outcome code recorded for every received message.
        int status;
        // Status codes by branch: 6 for an empty bundle or unknown type, 7 for kill, 5 for
        // expired, 4 for active for this version, 2 or 3 when alerts or other types are turned
        // off, 8 when shown, and 1 when not saved.
        if (data != null && !data.isEmpty()) {
            String type = NotificationHelper.getStringExtra(data, "nt", "alert");
            if (!NotificationHelper.isKnownType(type)) {
                status = 6;
            } else if ("kill".equals(type)) {
                NotificationHelper.storeKillSettings(data, this);
                status = 7;
            } else {
                long id = NotificationHelper.getLongExtra(data, "id", 0L);
                String title = NotificationHelper.getStringExtra(data, "title", "");
                String text = NotificationHelper.getStringExtra(data, "message", "");
                String url = NotificationHelper.getStringExtra(data, "url", "");
                boolean noisy = NotificationHelper.getIntExtra(data, "noisy", 0) == 1;
                // Times are in seconds; a message with no start or end runs from now for 86400 s,
                // so a current time of 1,000,000 s gives an end of 1,086,400 s.
                long start = NotificationHelper.getLongExtra(data, "start",
                        helper.clock.currentTimeMillis() / 1000L);
                long end = NotificationHelper.getLongExtra(data, "end",
                        helper.clock.currentTimeMillis() / 1000L + 86400L);
                long obsoleteStartingFrom =
                        NotificationHelper.getLongExtra(data, "obsoleteStartingFrom", -1L);
                InAppMessage message = new InAppMessage(id, title, text, url, type,
                        obsoleteStartingFrom, start, end, false);
                int versionCode = AppResources.getVersionCode(this);
                if (message.isExpired(helper.clock)) {
                    status = 5;
                } else {
                    boolean isAlert = message.isAlert();
                    // A message for which isActiveForVersion returns true is dropped without being
                    // shown.
                    if (message.isActiveForVersion(versionCode)) {
                        status = 4;
                    } else {
                        SharedPreferences preferences =
                                PreferenceManager.getDefaultSharedPreferences(this);
                        // Missing preference keys count as enabled, so both kinds of notification
                        // are allowed by default.
                        boolean alertsEnabled = preferences.getBoolean(
                                getString(AppResources.alertNotificationsKey), true);
                        boolean othersEnabled = preferences.getBoolean(
                                getString(AppResources.otherNotificationsKey), true);
                        if (isAlert && !alertsEnabled) {
                            status = 2;
                        } else if (!isAlert && !othersEnabled) {
                            status = 3;
                        } else if (NotificationHelper.saveMessage(message, this)) {
                            helper.showNotification(message, noisy, this);
                            status = 8;
                        } else {
                            status = 1;
                        }
                    }
                }
            }
        } else {
            status = 6;
        }
        umaLogger.recordValue("NotificationResult", status);
    }
}
