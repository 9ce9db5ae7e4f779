/*
 * Looper-bound handler that takes Intent messages, saves any reply messenger from the
 * google.messenger extra onto the shared RpcState, then passes the intent to
 * RpcState.handleIntent. Messages whose obj is not an Intent are logged and dropped, and a null
 * message is ignored without logging.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.iid.MessengerCompat;

final class RpcMessageHandler extends Handler {
    private RpcState rpc;

    RpcMessageHandler(RpcState rpc, Looper looper) {
        super(looper);
        this.rpc = rpc;
    }

    @Override
    public final void handleMessage(Message msg) {
        RpcState rpc = this.rpc;
        if (msg != null) {
            if (msg.obj instanceof Intent) {
                Intent intent = (Intent) msg.obj;
                // Set before reading extras so a MessengerCompat parcel can be rebuilt with its
                // class loader.
                intent.setExtrasClassLoader(MessengerCompat.class.getClassLoader());
                if (intent.hasExtra("google.messenger")) {
                    Parcelable parcelableExtra = intent.getParcelableExtra("google.messenger");
                    // The two type checks are independent; an extra of neither type leaves both
                    // fields unchanged.
                    if (parcelableExtra instanceof MessengerCompat) {
                        rpc.compatMessenger = (MessengerCompat) parcelableExtra;
                    }
                    if (parcelableExtra instanceof Messenger) {
                        rpc.messenger = (Messenger) parcelableExtra;
                    }
                }
                rpc.handleIntent((Intent) msg.obj);
                return;
            }
            Log.w("InstanceID/Rpc", "Dropping invalid message");
        }
    }
}
