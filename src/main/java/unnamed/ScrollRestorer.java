package unnamed;

import android.app.Activity;
import android.text.Layout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Scrolls the licence text back to the line holding the saved character offset, once laid out.
 */
public final class ScrollRestorer implements Runnable {
  private final Activity activity;
  private final int offset;
  private final ScrollView scrollView;

  public ScrollRestorer(Activity activity, int offset, ScrollView scrollView) {
    this.activity = activity;
    this.offset = offset;
    this.scrollView = scrollView;
  }

  @Override
  public final void run() {
    Layout layout = ((TextView) activity.findViewById(AppResources.licenseText)).getLayout();
    // getLayout returns null until the TextView has been laid out, so this must run after layout.
    // The offset is mapped to a line, and the view scrolls to that line's top pixel.
    scrollView.scrollTo(0, layout.getLineTop(layout.getLineForOffset(offset)));
  }
}
