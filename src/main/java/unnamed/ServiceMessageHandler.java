package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.iid.MessengerCompat;

/**
 * Runs on the given looper, so handleIntent executes on that looper's thread. Callers that fail
 * the uid check are logged and dropped.
 */
final class ServiceMessageHandler extends Handler {
    private IidService service;

    ServiceMessageHandler(IidService service, Looper loop) {
        super(loop);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        IidService service = this.service;
        int callerUid = MessengerCompat.a(msg);
        // Runs before RpcState.appId and RpcState.ownUid are read below.
        RpcState.verify(service);
        service.getPackageManager();
        // Only intents sent from our own uid or the app's uid are handled
        if (!(callerUid == RpcState.appId || callerUid == RpcState.ownUid)) {
            int i = RpcState.ownUid;
            Log.w("InstanceID", new StringBuilder(113).append("Message from unexpected caller ").append(callerUid).append(" mine=").append(i).append(" appid=").append(RpcState.appId).toString());
        } else {
            // msg.obj must be an Intent. Any other object throws ClassCastException here.
            service.handleIntent((Intent) msg.obj);
        }
    }
}
