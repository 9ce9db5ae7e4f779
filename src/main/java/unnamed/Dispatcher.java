package unnamed;

import android.os.Handler;

/**
 * Posts a message code and its argument to a handler target.
 */
final class Dispatcher {
    static void dispatch(Object target, int code, Object argument) {
        if (target instanceof Handler) {
            ((Handler) target).obtainMessage(code, argument).sendToTarget();
        }
    }
}
