/*
 * Shows the about screen inside a FrameLayout that the fragment keeps, so the inflated content can
 * be swapped out when the configuration changes. Both onCreateView and onConfigurationChanged
 * build content through createContentView, which inflates the layout and hooks four buttons to
 * listeners that each hold this fragment. Menu visibility comes from BaseMenuFragment, with the
 * first and third items turned on here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AboutFragment extends BaseMenuFragment {
    public static final String TAG = AboutFragment.class.getSimpleName();
    private FrameLayout container;

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    final boolean isFirstMenuItemVisible() {
        return true;
    }

    @Override
    final boolean isThirdMenuItemVisible() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state) {
        // The wrapper is the fragment's root and stays in place while only its child is replaced,
        // so container must be set here before any configuration change arrives.
        this.container = new FrameLayout(this.getActivity());
        View view = this.createContentView(inflater, group);
        this.container.addView(view);
        return this.container;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Old content is dropped and the layout is inflated again so resources for the new
        // configuration apply; the parent is null because the wrapper adds the view itself.
        this.container.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = this.createContentView(inflater, null);
        this.container.addView(view);
    }

    private final View createContentView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(AppResources.aboutLayout, group, false);
        view.findViewById(ResourceIds.firstActionButton).setOnClickListener(new FirstActionClickListener(this));
        view.findViewById(ResourceIds.secondActionButton).setOnClickListener(new SecondActionClickListener(this));
        view.findViewById(ResourceIds.thirdActionButton).setOnClickListener(new ThirdActionClickListener(this));
        view.findViewById(ResourceIds.licensesButton).setOnClickListener(new LicensesClickListener(this));
        return view;
    }
}
