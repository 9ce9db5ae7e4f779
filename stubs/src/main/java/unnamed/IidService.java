// Stand-in for the instance-ID client's base service: hands each intent from the token service to handleIntent.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class IidService extends Service {
    public abstract void handleIntent(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
