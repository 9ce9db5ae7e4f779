// Stand-in for the support library's local broadcast manager: in-process broadcasts delivered on the main thread.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcaster {
    private static LocalBroadcaster instance;
    /** Each receiver's filters; also the lock over both maps. */
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receivers = new HashMap<>();
    /** Each action's registrations. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    /** One per application context. */
    public static synchronized LocalBroadcaster getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance replaces the old one whenever the application context differs. The
        // support library instead keeps the first instance it creates for the process.
        if (instance == null || instance.context != app) {
            instance = new LocalBroadcaster(app);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.computeIfAbsent(receiver, r -> new ArrayList<>()).add(filter);
            for (int i = 0; i < filter.countActions(); i++) {
                actions.computeIfAbsent(filter.getAction(i), a -> new ArrayList<>())
                        .add(new ReceiverRecord(filter, receiver));
            }
        }
    }

    /** Queues the intent for every receiver whose filter matches; true if there was one. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            ArrayList<ReceiverRecord> records = actions.get(intent.getAction());
            if (records != null) {
                for (ReceiverRecord record : records) {
                    if (record.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                            intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcaster") >= 0) {
                        targets.add(record.receiver);
                    }
                }
            }
        }
        for (BroadcastReceiver receiver : targets) {
            mainHandler.post(() -> receiver.onReceive(context, intent));
        }
        return !targets.isEmpty();
    }
}
