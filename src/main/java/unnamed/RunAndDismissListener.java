package unnamed;

import android.content.DialogInterface;

final class RunAndDismissListener implements DialogInterface.OnClickListener {
    RunAndDismissListener(FavoritesFragment activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog,int which) {
        // The action runs before the dialog closes, and the list is rebuilt last.
        this.runnable.run();
        dialog.dismiss();
        this.activity.refreshList();
    }

    private FavoritesFragment activity;
    private Runnable runnable;
}
