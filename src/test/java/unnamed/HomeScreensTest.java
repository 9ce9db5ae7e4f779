package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;
import com.google.android.libraries.social.licenses.UnquantumLicenseActivity;
import com.google.android.libraries.social.licenses.UnquantumLicenseMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

  @Test
  public void licenceListOpensTheTappedLicenceText() {
    Activity menu = Robolectric.buildActivity(UnquantumLicenseMenuActivity.class).setup().get();
    ListView list = (ListView) menu.findViewById(AppResources.licenseListView);
    shadowOf(list).populateItems();
    int last = list.getAdapter().getCount() - 1;
    String title = list.getAdapter().getItem(last).toString();
    shadowOf(list).performItemClick(last);

    Intent opened = shadowOf(menu).getNextStartedActivity();
    assertEquals(UnquantumLicenseActivity.class.getName(), opened.getComponent().getClassName());
    Activity licence = Robolectric.buildActivity(UnquantumLicenseActivity.class, opened).setup().get();
    String text = ((TextView) licence.findViewById(AppResources.licenseText)).getText().toString();
    assertTrue(text, text.startsWith(title + "\n") && text.endsWith("kind.\n"));
    assertEquals(title, licence.getActionBar().getTitle());
  }

  @Test
  public void menuFeedbackReachesTheFeedbackService() {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    shadowOf(app.getPackageManager()).installPackage(gms);
    bind(app, "com.google.android.location.internal.GoogleLocationManagerService.START", FusedLocationHostService.class);
    bind(app, "com.google.android.gms.feedback.internal.IFeedbackService", FeedbackHostService.class);
    FeedbackHostService.reports.clear();
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(shadowOf(activity).clickMenuItem(ResourceIds.feedbackItem));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, FeedbackHostService.reports.size());
    assertEquals(app.getColor(AppResources.feedbackPrimaryColor),
        FeedbackHostService.reports.get(0).options.themeSettings.c);
  }

  private static void bind(Application app, String action, Class<? extends Service> service) {
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(action).setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", service.getName()),
        Robolectric.setupService(service).onBind(null));
  }

  @Test
  public void completedSurveyIsRemovedWithThanks() {
    NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    SurveyController survey = activity.survey;
    survey.jsBridge.onSurveyReady();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getFragmentManager().findFragmentByTag("HaTSSurveyTag").isAdded());

    survey.jsBridge.onSurveyComplete(true, false);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(null, activity.getFragmentManager().findFragmentByTag("HaTSSurveyTag"));
    assertEquals(activity.getString(AppResources.feedbackThanks), ShadowToast.getTextOfLatestToast());
  }
}
