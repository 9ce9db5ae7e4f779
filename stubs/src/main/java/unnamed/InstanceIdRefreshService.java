// Stand-in for the instance-ID listener service: a reset ("CMD" = "RST") drops this instance's tokens, then onTokenRefresh.
package unnamed;

import android.content.Intent;

public class InstanceIdRefreshService extends IidService {
    public void onTokenRefresh() {
    }

    @Override
    public void handleIntent(Intent intent) {
        if ("RST".equals(intent.getStringExtra("CMD"))) {
            InstanceIdClient.getInstance(this).reset();
        }
        onTokenRefresh();
    }
}
