package unnamed;

import android.view.View;

/**
 * The "my location" row: asks the host for the location permission; PermissionResultListener gets
 * the answer.
 */
final class MyLocationClickListener implements View.OnClickListener {
  final SearchDialog dialog;

  MyLocationClickListener(SearchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Asks for fine location. Each click makes a new result listener bound to this dialog.
    dialog.callbacks.requestPermission("android.permission.ACCESS_FINE_LOCATION", new PermissionResultListener(this));
  }
}
