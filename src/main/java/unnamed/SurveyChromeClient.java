package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Treats an error on the survey page's console (such as a script that failed to load) as a window
 * error, so the offer is given up instead of waiting for a page that never answers.
 */
public final class SurveyChromeClient extends WebChromeClient {
  private final SurveyController controller;

  public SurveyChromeClient(SurveyController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage message) {
    if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
      controller.callback.onWindowError();
      return true;
    }
    return super.onConsoleMessage(message);
  }
}
