// Stand-in for the Play Services instance-ID client's RPC state: which uids may message the app, the reply messengers, the replies.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.os.Process;
import android.util.Log;

import com.google.android.gms.iid.MessengerCompat;

public class RpcState {
    /** The Play Services app's uid (-1 when it is not installed) and this app's own uid. */
    static int appId = -1;
    static int ownUid = -1;
    MessengerCompat compatMessenger;
    Messenger messenger;

    static void verify(Context context) {
        ownUid = Process.myUid();
        try {
            appId = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            appId = -1;
        }
    }

    /** A reply from the instance-ID service: logged, as no token request of the app waits on one. */
    void handleIntent(Intent intent) {
        Log.d("InstanceID/Rpc", "Reply " + intent.getAction() + " " + intent.getExtras());
    }
}
