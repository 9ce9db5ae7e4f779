/*
 * Passes Intent messages to IidService.handleIntent only when the int that MessengerCompat.a takes
 * from the message equals RpcState.appId or RpcState.ownUid; other messages are logged with all
 * three values and dropped.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.iid.MessengerCompat;

final class ServiceMessageHandler extends Handler {
    private IidService service;

    ServiceMessageHandler(IidService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        int callerUid = MessengerCompat.a(msg);
        RpcState.verify(service);
        service.getPackageManager();
        // Only intents sent from our own uid or the app's uid are handled
        if (!(callerUid == RpcState.appId || callerUid == RpcState.ownUid)) {
            Log.w("InstanceID", "Message from unexpected caller " + callerUid + " mine=" + RpcState.ownUid
                    + " appid=" + RpcState.appId);
        } else {
            // The cast requires msg.obj to be an Intent; any other object throws
            // ClassCastException here.
            service.handleIntent((Intent) msg.obj);
        }
    }
}
