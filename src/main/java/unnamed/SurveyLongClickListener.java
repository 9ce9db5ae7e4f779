package unnamed;

import android.view.View;

/**
 * Swallows long presses on the survey, so no text selection or link menu appears; the controller
 * passed in is not kept.
 */
public final class SurveyLongClickListener implements View.OnLongClickListener {
  public SurveyLongClickListener(SurveyController controller) {
  }

  @Override
  public boolean onLongClick(View view) {
    // Returning true consumes the press, so the view's own long-click handling never runs.
    return true;
  }
}
