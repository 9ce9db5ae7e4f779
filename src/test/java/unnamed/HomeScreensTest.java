/*
 * Drives home-screen actions of the main activity. A licences link leads through the licence list
 * to one licence's text, the feedback menu item files one report with the app's theme colour, and
 * a completed survey is removed with a thanks toast. Screens started by intent are followed by
 * building the requested activity from that same intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.apps.geo.briim.gnobu.R;
import com.google.android.libraries.social.licenses.UnquantumLicenseActivity;
import com.google.android.libraries.social.licenses.UnquantumLicenseMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

  /** Starts the activity the given one asked for, which must be of the given class. */
  private static Activity next(Activity from, Class<? extends Activity> type) {
    // Fails if the activity started nothing, because getComponent is then called on null.
    Intent started = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), started.getComponent().getClassName());
    // The activity is built from the started intent, so it sees any extras the caller put in it.
    return Robolectric.buildActivity(type, started).setup().get();
  }

  @Test
  public void linksOpenTheLicenceListAndATappedLicencesText() {
    NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    home.findViewById(R.id.licensesButton).performClick();
    ShadowAlertDialog links = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    // The link dialog's third item (index 2) must be the licence list.
    assertEquals("Open source licences", links.getItems()[2].toString());
    links.clickOnItem(2);
    Activity menu = next(home, UnquantumLicenseMenuActivity.class);
    ListView list = (ListView) menu.findViewById(R.id.license_list);
    shadowOf(list).populateItems();
    // The last entry is the one tapped. Its title is kept to check the licence screen against.
    int last = list.getAdapter().getCount() - 1;
    String title = list.getAdapter().getItem(last).toString();
    shadowOf(list).performItemClick(last);

    Activity licence = next(menu, UnquantumLicenseActivity.class);
    String text = ((TextView) licence.findViewById(R.id.license_text)).getText().toString();
    // The text itself is the failure message. It must start with the title and a newline and end
    // with "kind.\n".
    assertTrue(text, text.startsWith(title + "\n") && text.endsWith("kind.\n"));
    assertEquals(title, licence.getActionBar().getTitle());
  }

  @Test
  public void menuFeedbackReachesTheFeedbackService() {
    // Installed before the activity is built, so it is present when the activity starts.
    PlayServices.install();
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // clickMenuItem returns true only when the activity handled the item.
    assertTrue(shadowOf(activity).clickMenuItem(R.id.feedbackItem));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, FeedbackHostService.reports.size());
    // The report's theme colour field c must equal the colour resource the app defines for
    // feedback.
    assertEquals(activity.getColor(R.color.feedback_primary_color),
        FeedbackHostService.reports.get(0).options.themeSettings.c);
  }

  @Test
  public void completedSurveyIsRemovedWithThanks() {
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    SurveyController survey = activity.survey;
    // The bridge call stands in for the survey page's ready signal. The prompt dialog appears only
    // after the looper idles.
    survey.jsBridge.onSurveyReady();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Accepting the prompt adds the survey fragment under this tag.
    assertTrue(activity.getFragmentManager().findFragmentByTag("HaTSSurveyTag").isAdded());

    survey.jsBridge.onSurveyComplete(true, false);
    shadowOf(Looper.getMainLooper()).idle();
    // After the complete callback and an idle, the fragment is gone from the manager.
    assertEquals(null, activity.getFragmentManager().findFragmentByTag("HaTSSurveyTag"));
    assertEquals(activity.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
  }
}
