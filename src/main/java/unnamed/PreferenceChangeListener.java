/*
 * Writes the notifications toggle's checked state to shared preferences under the key the fragment
 * reads at setup, so the stored value follows the toggle.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Saves the notifications toggle state to the preferences.
 */
final class PreferenceChangeListener implements CompoundButton.OnCheckedChangeListener {
  private SharedPreferences prefs;
  private String key;

  PreferenceChangeListener(NotificationsFragment notificationsFragment,
      SharedPreferences prefs, String key) {
    this.prefs = prefs;
    this.key = key;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // apply writes in the background, so the change handler does not wait on storage.
    prefs.edit().putBoolean(key, isChecked).apply();
  }
}
