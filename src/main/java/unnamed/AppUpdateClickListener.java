package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * Opens the update page and closes the app.
 */
public final class AppUpdateClickListener implements DialogInterface.OnClickListener {
    private final NewMainActivity activity;
    private final String url;

    public AppUpdateClickListener(NewMainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        this.activity.finish();
    }
}
