package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.iid.MessengerCompat;

public final class UidStampingStub extends IpcStub {
    private Handler handler;

    public UidStampingStub(MessengerCompat messenger, Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void deliver(Message msg) {
        // Stamp the sender's uid into arg2 before passing the message on
        msg.arg2 = Binder.getCallingUid();
        // dispatchMessage calls the handler directly on this binder thread rather than queuing it
        // on the handler's looper.
        this.handler.dispatchMessage(msg);
    }
}
