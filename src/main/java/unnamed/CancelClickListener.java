package unnamed;

import android.content.DialogInterface;

/**
 * Called when the user cancels the HaTS survey prompt.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
  private PromptDialogFragment fragment;

  CancelClickListener(PromptDialogFragment dialogFragment) {
    fragment = dialogFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Cancels through the fragment's own handler first, then marks the prompt as no longer shown.
    fragment.onCancel(fragment.dialog);
    fragment.setShown(false);
  }
}
