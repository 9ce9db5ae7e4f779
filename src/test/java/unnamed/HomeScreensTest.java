package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.libraries.social.licenses.UnquantumLicenseActivity;
import com.google.android.libraries.social.licenses.UnquantumLicenseMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
  public void feedbackReportReachesTheFeedbackService() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.gms.feedback.internal.IFeedbackService").setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", FeedbackHostService.class.getName()),
        Robolectric.setupService(FeedbackHostService.class).onBind(null));
    ApiClientBuilder builder = new ApiClientBuilder(app).addApi(FeedbackLauncher.API);
    ReminderStatus client = new ApiClientImpl(app, app.getMainLooper(), builder.buildSettings(), null, null,
        builder.apis, builder.connectionCallbacks, builder.failedListeners, -1, -1);
    Bundle extras = new Bundle();
    extras.putString("screen", "home");
    FeedbackOptions options = FeedbackOptions.a(FeedbackOptions.a(new FeedbackOptions(), "late bus"), extras);
    FeedbackHostService.reports.clear();

    FeedbackLauncher.startFeedback(client, options);
    client.connect();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, FeedbackHostService.reports.size());
    assertEquals("late bus", FeedbackHostService.reports.get(0).options.description);
    assertEquals("home", FeedbackHostService.reports.get(0).options.extras.getString("screen"));
  }

  @Test
  public void surveyPageCallsReachTheCallbackOnTheMainThread() {
    final List<String> calls = new ArrayList<String>();
    SurveyCallback callback = new SurveyCallback() {
      public void onWindowError() { calls.add("error"); }
      public void onSurveyReady() { calls.add("ready"); }
      public void onSurveyComplete(boolean justAnswered, boolean unused) { calls.add("complete " + justAnswered); }
      public void onSurveyResponse(String key, String value) { calls.add(key + "=" + value); }
      public void onSurveyCanceled() { calls.add("canceled"); }
    };
    SurveyController survey = new SurveyController(RuntimeEnvironment.getApplication(), callback,
        new SurveySiteConfig("site\"1"));
    assertEquals("_402m.onSurveyComplete=function(justAnswered,unused){_402m_native.onSurveyComplete(justAnswered,unused);};",
        SurveyController.callbackScript("onSurveyComplete", new String[] {"justAnswered", "unused"}));
    assertEquals("_402m.site_id=\"site\\u00221\";", survey.settings.toScript("_402m"));
    assertEquals("https://survey.example", survey.cookie.url);

    survey.jsBridge.onSurveyReady();
    survey.jsBridge.onSurveyResponse("q1", "yes");
    survey.jsBridge.onSurveyComplete(true, false);
    assertTrue(calls.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[ready, q1=yes, complete true]", calls.toString());
  }
}
