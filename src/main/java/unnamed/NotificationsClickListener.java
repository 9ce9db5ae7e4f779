/*
 * Click handler for the notifications bell. It passes each click to the main activity's
 * showNotifications(), and holds that activity for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * The bell opens the notifications list.
 */
public final class NotificationsClickListener implements View.OnClickListener {
    private final NewMainActivity activity;

    public NotificationsClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showNotifications();
    }
}
