/*
 * A broadcast receiver bound to one NewMainActivity. Every broadcast it receives, whatever the
 * intent carries, makes that activity recompute its notification badge.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Refreshes the activity's notification badge when the stored messages change.
 */
public final class UpdateNotificationsReceiver extends BroadcastReceiver {
  private final NewMainActivity activity;

  public UpdateNotificationsReceiver(NewMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The context and intent are ignored; only the stored activity is used.
    activity.updateBadgeCount();
  }
}
