package unnamed;

import android.net.Uri;

/**
 * The cookie for the survey host, whose URL the page loads on. Its value is empty, so no cookie is
 * set.
 */
public final class SurveyCookie {
  public final String url;
  public final String domain;
  public final String path = "/";

  SurveyCookie(String scriptUrl) {
    Uri uri = Uri.parse(scriptUrl);
    domain = uri.getHost();
    // url is scheme and authority, port included, with no path; domain is the host alone.
    url = uri.getScheme() + "://" + uri.getEncodedAuthority();
  }

  public String getValue() {
    return "";
  }
}
