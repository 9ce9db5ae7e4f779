package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.geo.briim.gnobu.NewMainActivity;

/**
 * The share button, a custom action view like the bell, shares as its menu item does.
 */
public final class ShareItemClickListener implements View.OnClickListener {
    private final NewMainActivity activity;
    private final MenuItem item;

    public ShareItemClickListener(NewMainActivity activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * A menu item with its own action view gets no selection call when clicked, so the click is
     * routed here.
     */
    @Override
    public final void onClick(View view) {
        this.activity.onOptionsItemSelected(this.item);
    }
}
