/*
 * Loads route data through the fragment's presenter on a background thread, then sets up the
 * fragment's RecyclerView with a sticky grid layout, three decorations and a schedule adapter.
 * onPreExecute shows a loading message and hides the list and the direction button. onPostExecute
 * reverses that, and shows the button and binds the route text only when the presenter asks for
 * it.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This helper AsyncTask fetches the Route data on a background thread, then
 * creates an adapter and assigns it to the RecyclerView.
 */
final class PageLoadTask
    extends AsyncTask<Object, Object, RouteData> {
  private RouteMapFragment activity;

  PageLoadTask(RouteMapFragment activity) {
    this.activity = activity;
  }

  @Override
  protected final RouteData doInBackground(Object[] nothing) {
    // This is the only step off the main thread, so views are touched only in onPreExecute and
    // onPostExecute.
    return activity.presenter.getRouteData();
  }
  
  @Override
  protected final void onPostExecute(RouteData data) {
    this.activity.loadingView.clear();
    this.activity.recyclerView.setVisibility(View.VISIBLE);

    if (this.activity.presenter.hasDirectionButton()) {
      this.activity.directionButton.setVisibility(View.VISIBLE);
      this.activity.presenter.bindRouteText(this.activity.routeText);
    } else {
      this.activity.directionButton.setVisibility(View.GONE);
    }

    RecyclerView rv = this.activity.recyclerView;
    
    // The grid is sized from the counts of primary and secondary items, so data and both of its
    // lists must be non-null here.
    StickyGridLayoutManager layoutManager = new StickyGridLayoutManager(
        data.primary.size(), data.secondary.size(),
        this.activity.getResources().getDimensionPixelSize(AppResources.CELL_PADDING));
    this.activity.recyclerView.setLayoutManager(layoutManager);
    // The same manager object is both set on the view and added to its item-touch listeners.
    this.activity.recyclerView.mOnItemTouchListeners.add(layoutManager);

    this.activity.recyclerView.addItemDecoration(
        new LineItemDecoration(
            this.activity.getResources().getColor(AppResources.LINE_COLOR_START),
            this.activity.getResources().getColor(AppResources.LINE_COLOR_END)));

    // Outside compact mode the strip width is 0, so TagColorDecoration skips its color strips but
    // still applies elevation.
    this.activity.recyclerView.addItemDecoration(
        new TagColorDecoration(
            this.activity.presenter.isCompact() ? this.activity.getResources().getDimensionPixelSize(
                AppResources.TAG_STRIP_WIDTH) : 0));
    this.activity.recyclerView.addItemDecoration(new TopShadowDecoration(
        this.activity.getResources().getDimensionPixelOffset(AppResources.TOP_SHADOW_HEIGHT)));

    ScheduleAdapter adapter = new ScheduleAdapter(this.activity.getActivity(), data.primary,
        data.secondary, data.extra, this.activity.presenter.isCompact());
    rv.setAdapter(adapter);
    
    // A newer task may have replaced this one in the fragment, and clearing the field only when it
    // still matches keeps that newer reference.
    if (this.activity.pageLoadTask == this) {
      this.activity.pageLoadTask = null;
    }
  }
  
  @Override
  protected final void onPreExecute() {
    this.activity.loadingView.show(this.activity.getString(AppResources.LOADING_MESSAGE));
    this.activity.directionButton.setVisibility(View.GONE);
    this.activity.recyclerView.setVisibility(View.GONE);
  }
}
