package unnamed;

import android.content.DialogInterface;

final class RunAndDismissListener implements DialogInterface.OnClickListener {
    RunAndDismissListener(MainActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog,int n) {
        // The action runs before the dialog closes, and the activity's u() is called last.
        this.runnable.run();
        dialog.dismiss();
        this.activity.u();
    }

    private MainActivity activity;
    private Runnable runnable;
}
