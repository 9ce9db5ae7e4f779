/*
 * Handles messages posted for a HostActivity. Code 1 calls updateVisible(false), but only while
 * the controller's visible flag is set. Code 2 flushes the fragment manager's pending work and
 * then commits it, in that order. Any other code goes to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ControllerHandler extends Handler {
  private HostActivity controller;

  ControllerHandler(HostActivity controller) {
    this.controller = controller;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        if (this.controller.visible) {
          this.controller.updateVisible(false);
        }
        break;

      case 2:
        this.controller.fragmentManager.flushPending();
        this.controller.fragmentManager.commitAll();
        break;
      default:
        super.handleMessage(message);
    }
  }
}
