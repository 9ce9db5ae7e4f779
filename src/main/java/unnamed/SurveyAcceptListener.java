package unnamed;

import android.content.DialogInterface;

/**
 * Accepting the HaTS survey prompt shows the survey's page over the screen.
 */
final class SurveyAcceptListener implements DialogInterface.OnClickListener {
  private PromptDialogFragment fragment;

  SurveyAcceptListener(PromptDialogFragment dialogFragment) {
    fragment = dialogFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Placed over android.R.id.content; commit() throws if the activity has already saved its
    // state.
    fragment.getFragmentManager().beginTransaction()
        .add(android.R.id.content, new PromptDialogFragment.SurveyPage(), "HaTSSurveyTag").commit();
  }
}
