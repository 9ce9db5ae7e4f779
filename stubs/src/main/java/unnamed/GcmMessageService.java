// Stand-in for the GCM client's listener base service: hands each delivered message's extras to onMessage.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmMessageService extends Service {
    /** Messages are handled off the main thread, one at a time. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GcmMessageService");
        thread.setDaemon(true);
        return thread;
    });

    public abstract void onMessage(Bundle data);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        executor.execute(() -> {
            try {
                onMessage(extras);
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
