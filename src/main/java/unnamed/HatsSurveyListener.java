/*
 * Reacts to survey events for NewMainActivity. When the survey is ready it shows the prompt
 * dialog. On completion or a window error it removes the fragment tagged HaTSSurveyTag, logs a
 * result code and dismisses activity.survey. Every callback returns at once while activity.paused
 * is set.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Receives HaTS survey updates for the main activity.
 */
public final class HatsSurveyListener implements SurveyCallback {

  /** The activity for which this callback is provided. */
  private final NewMainActivity activity;

  public HatsSurveyListener(NewMainActivity newMainActivity) {
    activity = newMainActivity;
  }

  @Override
  public final void onWindowError() {
    // Skipping while paused keeps fragment commits from running after the activity has stopped
    // being in the foreground.
    if (activity.paused) return;

    SupportFragment surveyFragment =
        activity.fragments.getSupportFragmentManager().findFragmentByTag("HaTSSurveyTag");
    if (surveyFragment != null) {
      activity.fragments.getSupportFragmentManager().beginTransaction().remove(surveyFragment).commit();
    }
    // A window error is logged with the same code 2 as a survey the user did not complete.
    activity.logHatsSurveyResult(2);

    // activity.survey may be null, so the dismissal is guarded.
    if (activity.survey != null) {
      activity.survey.dismiss();
    }
  }

  @Override
  public final void onSurveyReady() {
    if (activity.paused) return;

    // Show HaTS prompt.
    new PromptDialogFragment().show(activity.fragments.getSupportFragmentManager(), "HaTSPromptTag");
  }

  /**
   * Handle the completion of the HaTS survey.
   * A response of 'true' means the user completed the survey.
   */
  @Override
  public final void onSurveyComplete(boolean userCompleted, boolean hatsDelayed) {
    if (activity.paused) return;

    SupportFragment surveyFragment =
        activity.fragments.getSupportFragmentManager().findFragmentByTag("HaTSSurveyTag");
    if (surveyFragment != null) {
      activity.fragments.getSupportFragmentManager().beginTransaction().remove(surveyFragment).commit();
    }

    // Only a completed survey logs 1 and shows the thanks toast; hatsDelayed does not change the
    // outcome.
    if (userCompleted) {
      activity.logHatsSurveyResult(1);
      Toast.makeText(activity, AppResources.feedbackThanks, Toast.LENGTH_LONG).show();
    } else {
      activity.logHatsSurveyResult(2);
    }

    if (activity.survey != null) {
      activity.survey.dismiss();
    }
  }

  @Override
  public final void onSurveyResponse(String responseKey, String responseValue) {
    if (activity.paused) return;
  }

  @Override
  public final void onSurveyCanceled() {
    if (activity.paused) return;
  }
}
