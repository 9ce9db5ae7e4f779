package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the legacy route plan to the callbacks when a stop with departure times is tapped.
 */
final class PathItemClickListener implements AdapterView.OnItemClickListener {
    private PathDetailsFragment fragment;

    PathItemClickListener(PathDetailsFragment pathDetailsFragment) {
        fragment = pathDetailsFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, final View view, int position, long id) {
        final StopItem item = (StopItem) parent.getItemAtPosition(position);
        // Only rows with a subtitle, the first stop of each transit leg, react, and only when a
        // legacy plan was supplied.
        if (fragment.legacyJourney != null && item.subtitle != null) {
            fragment.callbacks.showTimetable(fragment.legacyJourney);
        }
    }
}
