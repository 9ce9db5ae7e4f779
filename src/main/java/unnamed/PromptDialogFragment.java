/*
 * Both the prompt and the page read the survey from NewMainActivity, so they work only when hosted
 * by that activity. A null survey leaves the page empty and makes a cancel do nothing more than
 * the base class does.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Offers the survey once its page is ready: accepting shows the survey's WebView over the screen
 * (tag "HaTSSurveyTag", removed when the survey completes); declining drops the survey.
 */
public class PromptDialogFragment extends BaseDialogFragment {
  Dialog dialog;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    dialog = new AlertDialog.Builder(getActivity())
        .setTitle(AppResources.surveyPromptTitle)
        .setMessage(AppResources.surveyPromptMessage)
        .setPositiveButton(AppResources.surveyPromptAccept, new SurveyAcceptListener(this))
        .setNegativeButton(AppResources.surveyPromptDecline, new CancelClickListener(this))
        .create();
    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    super.onCancel(dialogInterface);
    SurveyController survey = ((NewMainActivity) getActivity()).survey;
    if (survey != null) {
      survey.dismiss();
    }
  }

  /**
   * Only hiding has an effect, and only while the fragment is attached. dismissAllowingStateLoss
   * avoids the IllegalStateException that a plain dismiss would throw after the host has saved its
   * state.
   */
  void setShown(boolean shown) {
    if (!shown && isAdded()) {
      dismissAllowingStateLoss();
    }
  }

  /** Shows the activity's survey WebView. */
  public static class SurveyPage extends SupportFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      SurveyController survey = ((NewMainActivity) getActivity()).survey;
      if (survey == null) {
        return null;
      }
      // A view can have only one parent, so the WebView is detached from any earlier container
      // first. The same WebView, with whatever it has loaded, can then be reattached whenever this
      // fragment's view is recreated.
      if (survey.webView.getParent() != null) {
        ((ViewGroup) survey.webView.getParent()).removeView(survey.webView);
      }
      return survey.webView;
    }
  }
}
