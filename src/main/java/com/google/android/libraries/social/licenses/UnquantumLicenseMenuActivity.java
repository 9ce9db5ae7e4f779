/*
 * Lists the licenses from AppResources.getLicenses in a ListView through an ArrayAdapter and hands
 * taps to a LicenseItemClickListener. The home item closes the screen.
 */
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AppResources;
import unnamed.LicenseItemClickListener;

/**
 * Activity for showing the list of licenses.
 */
public final class UnquantumLicenseMenuActivity extends Activity {
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(AppResources.licenseMenuLayout);
    ArrayList libs = AppResources.getLicenses(this);
    // ArrayAdapter puts each entry's toString text into the given text view of each row layout.
    ArrayAdapter adapter =
        new ArrayAdapter<>(this, AppResources.itemLayout, AppResources.itemTextId, libs);
    ListView listView = (ListView) findViewById(AppResources.licenseListView);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new LicenseItemClickListener(this));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Pressing home finishes the activity; other items go to the default handling.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
