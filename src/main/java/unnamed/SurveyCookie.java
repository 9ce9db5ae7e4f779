package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * The cookie set on the survey host before the page loads: an id kept for this install, so the host
 * knows a device across offers though the app clears the WebView's cookies each time.
 */
public final class SurveyCookie {
  public final String url;
  public final String domain;
  public final String path = "/";
  private final String value;

  SurveyCookie(Context context, String scriptUrl) {
    Uri uri = Uri.parse(scriptUrl);
    domain = uri.getHost();
    url = uri.getScheme() + "://" + uri.getEncodedAuthority();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    String id = prefs.getString("survey_cookie_id", "");
    if (id.isEmpty()) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString("survey_cookie_id", id).apply();
    }
    value = "survey_id=" + id;
  }

  public String getValue() {
    return value;
  }
}
