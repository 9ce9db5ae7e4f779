package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the survey page's calls on the main thread, where the callback may touch fragments: one
 * message code per bridge method.
 */
final class SurveyBridgeHandler extends Handler {
  private final SurveyController controller;

  SurveyBridgeHandler(SurveyController controller) {
    // Bound to the main looper, so messages are handled there whichever thread built the handler.
    super(Looper.getMainLooper());
    this.controller = controller;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 0:
        controller.callback.onWindowError();
        break;
      case 1:
        controller.callback.onSurveyReady();
        break;
      case 2:
        controller.callback.onSurveyComplete(message.arg1 != 0, message.arg2 != 0);
        break;
      case 3:
        // obj holds key then value, as Bridge.onSurveyResponse packs them.
        String[] answer = (String[]) message.obj;
        controller.callback.onSurveyResponse(answer[0], answer[1]);
        break;
      // Any other code, 4 from onSurveyCanceled included, ends as a cancel.
      default:
        controller.callback.onSurveyCanceled();
    }
  }
}
