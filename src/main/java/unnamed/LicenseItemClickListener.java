/*
 * Opens the licence text screen for a tapped row, passing the row's LicenseEntry as the intent
 * extra "license".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.libraries.social.licenses.UnquantumLicenseActivity;

/**
 * Opens the tapped licence's text.
 */
public final class LicenseItemClickListener implements AdapterView.OnItemClickListener {
  private final Activity activity;

  public LicenseItemClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast relies on the list's adapter holding LicenseEntry items; any other item type throws
    // ClassCastException here.
    LicenseEntry license = (LicenseEntry) parent.getItemAtPosition(position);
    Intent intent = new Intent(activity, UnquantumLicenseActivity.class);
    // LicenseEntry is Parcelable, so its title, offset and length travel inside the intent.
    intent.putExtra("license", license);
    activity.startActivity(intent);
  }
}
