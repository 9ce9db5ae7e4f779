/*
 * Lists stored in-app messages, or a single FixitItem, and holds the notifications on/off toggle.
 * onCreateView counts a view, binds the toggle to its stored preference and calls populateList.
 * When fixitChecker is enabled, populateList wraps each stored message in a MessageItem and then
 * marks them all read in storage; otherwise it adds one FixitItem. onResume starts a visibility
 * timer, and onPause stops it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseMenuFragment {
  public static final String TAG =
      NotificationsFragment.class.getSimpleName();
  /**
   * NotificationsFragmentMembersInjector fills this field; onCreateView and onResume both use it.
   */
  UmaLogger analytics;
  private TextView footerView;
  private AliasedTimer visibleTimer;
  private View rootView;
  ReminderController fixitChecker;

  @Override
  public final String getTitle() {
    return getResources().getString(AppResources.notificationsTitle);
  }

  @Override
  public final void onCreate(final Bundle onCreateArgs) {
    super.onCreate(onCreateArgs);
    // This runs before onCreateView, which needs analytics and fixitChecker already set.
    AppResources.component(getActivity()).inject(this);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onCreateArgs) {
    analytics.incrementCounter("NotificationsViews");

    rootView = inflater.inflate(AppResources.notificationsLayout, container, false);
    ListView notifications = (ListView) rootView.findViewById(ResourceIds.notificationsListId);
    footerView = (TextView) inflater.inflate(AppResources.footerLayout, notifications, false);

    // Reflect the stored preference in the toggle.
    ToggleButton button = (ToggleButton) rootView.findViewById(ResourceIds.toggleId);
    Context context = requireContext().getApplicationContext();
    String key = context.getString(AppResources.notificationsEnabledKey);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // The toggle is checked by default when the key has never been written;
    // PreferenceChangeListener writes later changes back under the same key.
    button.setChecked(prefs.getBoolean(key, true /* true by default */));
    button.setOnCheckedChangeListener(new PreferenceChangeListener(this, prefs, key));

    populateList(rootView);
    // The footer is not selectable, so the list ignores taps on it.
    notifications.addFooterView(footerView, null, false /* isSelectable */);

    return rootView;
  }

  final void populateList(View root) {
    NotificationAdapter adapter = new NotificationAdapter(requireContext());
    ListView notifications = (ListView) root.findViewById(ResourceIds.notificationsListId);

    if (fixitChecker.isEnabled()) {
      NotificationStore store = NotificationStore.getInstance(requireContext());
      for (InAppMessage notice : store.loadNotifications()) {
        adapter.add(new MessageItem(notice, analytics));
      }
      // The adapter items keep the read flags from the first load; the rewrite below changes only
      // what is stored.
      if (store.getUnreadCount() > 0) {
        List<InAppMessage> markedList = new ArrayList<InAppMessage>();
        for (InAppMessage notice : store.loadNotifications()) {
          // InAppMessage fields are final, so each message is copied with read set to true instead
          // of being modified.
          markedList.add(new InAppMessage(notice.messageId, notice.title, notice.message, notice.url,
              notice.type, notice.obsoleteFromVersion, notice.startTimestamp, notice.endTimestamp,
              true /* read */));
        }
        store.saveNotifications(markedList);
        // The broadcast follows the save, so receivers that reload the store see the read state.
        store.broadcastUpdate();
      }
    } else {
      // A null PendingIntent selects the missing summary, and FixitItem then hides its action
      // button.
      PendingIntent pi = fixitChecker.createPendingIntent(requireContext());
      String summary =
          getString(pi != null ? AppResources.fixitReadySummary : AppResources.fixitMissingSummary);
      adapter.add(new FixitItem(getString(AppResources.fixitTitle), summary,
          getString(AppResources.fixitActionLabel), pi));
    }
    notifications.setAdapter(adapter);
  }

  @Override
  public final void onResume() {
    super.onResume();
    visibleTimer = analytics.getTimer("NotificationsVisibleTime");
  }

  @Override
  public final void onPause() {
    super.onPause();
    // This relies on onResume having set visibleTimer; clearing it drops the stopped timer.
    visibleTimer.stop();
    visibleTimer = null;
  }
}
