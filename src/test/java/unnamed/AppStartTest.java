/*
 * Drives NewMainActivity under Robolectric through its start-up behaviour. The start helper builds
 * and sets up the activity and then drains the main looper, so posted work such as fragment
 * transactions has run before the assertions. Each test checks one flow: the home buttons and back
 * navigation, a one-time Play Services dialog, the share chooser, and the update dialog that a
 * stored minimum version triggers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.apps.geo.briim.gnobu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start: the home screen, its buttons, the share button, the fix-it prompt and the version block. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private NewMainActivity start(Intent intent) {
    // setup takes the activity through create, start and resume, and idle then runs what those
    // steps posted.
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static String title(NewMainActivity activity) {
    return ((TextView) activity.findViewById(ResourceIds.titleText)).getText().toString();
  }

  private static int backVisibility(NewMainActivity activity) {
    return activity.findViewById(ResourceIds.backButton).getVisibility();
  }

  @Test
  public void homeButtonsOpenTheirScreensAndBackReturnsHome() {
    NewMainActivity activity = start(new Intent());
    assertEquals("Transit", title(activity));
    assertEquals(View.GONE, backVisibility(activity));
    // buttons and tags are parallel arrays: the button at index i must open the fragment whose tag
    // is at index i.
    int[] buttons = {ResourceIds.firstActionButton, ResourceIds.secondActionButton, ResourceIds.thirdActionButton};
    String[] tags = {PathSearchFragment.TAG, FavoritesFragment.TAG, RouteListFragment.TAG};
    for (int i = 0; i < buttons.length; i++) {
      activity.findViewById(buttons[i]).performClick();
      // The main looper must be drained after each click, or the fragment transaction has not run
      // when the fragment is looked up.
      shadowOf(Looper.getMainLooper()).idle();
      BaseMenuFragment screen = (BaseMenuFragment) activity.getFragmentManager().findFragmentByTag(tags[i]);
      assertTrue(tags[i], screen != null && screen.isResumed());
      // While a screen is open, the title bar shows that fragment's getTitle, and the home title
      // "Transit" comes back after back is pressed.
      assertEquals(screen.getTitle(), title(activity));
      assertEquals(View.VISIBLE, backVisibility(activity));
      activity.findViewById(ResourceIds.backButton).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("Transit", title(activity));
      assertEquals(View.GONE, backVisibility(activity));
    }
  }

  @Test
  public void withoutPlayServicesTheFixItDialogIsOfferedOnce() {
    // This test builds its activity without the start helper, so the dialog is read just after
    // setup.
    ActivityController<NewMainActivity> app = Robolectric.buildActivity(NewMainActivity.class).setup();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Play Services needed", shadowOf(dialog).getTitle().toString());
    assertEquals("Fix", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    // Pausing, stopping and starting again must not show the dialog a second time, so the count of
    // shown dialogs stays 1.
    app.pause().stop().start();
    assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
  }

  @Test
  public void shareButtonOffersTheShareTextInAChooser() {
    NewMainActivity activity = start(new Intent());
    activity.findViewById(R.id.shareItem).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void aStoredMinimumVersionAboveTheAppsBlocksItOnResume() {
    // Stores a minimum acceptable version of 2 and an update URL before the activity starts, so
    // the check made on resume finds them.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putInt("min_acceptable_version", 2).putString("app_update_url", "https://example.com/app").apply();
    NewMainActivity activity = start(new Intent());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Update needed", shadowOf(dialog).getTitle().toString());
    // Pressing the dialog's positive button must open the stored URL and finish the activity, as
    // the next two assertions check.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent update = shadowOf(activity).getNextStartedActivity();
    assertEquals("https://example.com/app", update.getDataString());
    assertTrue(activity.isFinishing());
  }
}
