/*
 * Shows the text of one license taken from the launching intent's "license" extra and uses its
 * title for the action bar. The home button closes the screen. When the activity is recreated it
 * keeps the reading place: it saves the character offset of the top visible line rather than the
 * pixel scroll, then restores it later through a posted ScrollRestorer.
 */
package com.google.android.libraries.social.licenses;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AppResources;
import unnamed.LicenseEntry;
import unnamed.ScrollRestorer;

public final class UnquantumLicenseActivity extends Activity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(AppResources.licenseLayout);
    Intent intent = getIntent();
    LicenseEntry license = (LicenseEntry) intent.getParcelableExtra("license");
    ActionBar actionBar = getActionBar();
    actionBar.setTitle(license.title);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    // Up navigation is enabled while the logo is cleared, so only the arrow and title show.
    actionBar.setLogo(null);
    ((TextView) findViewById(AppResources.licenseText)).setText(AppResources.loadLicenseText(this, license));
  }

  @Override
  public final void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    ScrollView scrollView = (ScrollView) findViewById(AppResources.licenseScrollView);
    TextView textView = (TextView) findViewById(AppResources.licenseText);
    Layout layout = textView.getLayout();
    int topLine = layout.getLineForVertical(scrollView.getScrollY());
    state.putInt("scroll_pos", textView.getLayout().getLineStart(topLine));
  }

  @Override
  public final void onRestoreInstanceState(Bundle state) {
    super.onRestoreInstanceState(state);
    ScrollView scrollView = (ScrollView) findViewById(AppResources.licenseScrollView);
    final int position = state.getInt("scroll_pos");
    // The restore is posted to the scroll view instead of being done at once, so it runs later
    // from the view's message queue, after this callback returns.
    scrollView.post(new ScrollRestorer(this, position, scrollView));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The home (up) item finishes this activity instead of navigating to a parent.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
