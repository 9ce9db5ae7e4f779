package unnamed;

import android.webkit.WebChromeClient;

/**
 * The survey WebView's chrome client: the platform's own handling.
 */
public final class SurveyChromeClient extends WebChromeClient {
  /**
   * The controller is accepted but not kept; nothing is overridden.
   */
  public SurveyChromeClient(SurveyController controller) {
  }
}
