package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A status line (loading, ...) over a result list: shown with a message, or gone.
 */
final class StatusView {
  private final TextView view;

  StatusView(TextView view) {
    this.view = view;
  }

  final void show(String message) {
    view.setText(message);
    view.setVisibility(View.VISIBLE);
  }

  /**
   * The text is kept; only visibility changes until the next show().
   */
  final void clear() {
    view.setVisibility(View.GONE);
  }
}
