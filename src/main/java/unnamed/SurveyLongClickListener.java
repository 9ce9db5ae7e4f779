package unnamed;

import android.view.View;

/**
 * Swallows long presses on the survey, so no text selection or link menu appears.
 */
public final class SurveyLongClickListener implements View.OnLongClickListener {
  private final SurveyController controller;

  public SurveyLongClickListener(SurveyController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onLongClick(View view) {
    return true;
  }
}
