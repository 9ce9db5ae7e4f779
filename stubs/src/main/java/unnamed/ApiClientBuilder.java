// Stand-in for the Play Services client's API client builder.
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiClientBuilder {
    public final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    public final List<ConnectionFailedListener> failedListeners = new ArrayList<>();
    public final Map<Api, Object> apis = new HashMap<>();
    public int autoManageId = -1;
    public int clientId = -1;
    public final Context context;
    public final Looper looper;
    public ServicesAvailability availability;
    public ClientBuilder clientFactory;

    public ApiClientBuilder(Context context) {
        this.context = context;
        this.looper = context.getMainLooper();
    }

    public ApiClientBuilder addApi(Api api) {
        apis.put(api, null);
        return this;
    }

    public ClientSettings buildSettings() {
        return new ClientSettings(null, context.getClass().getName());
    }

    /** Hands the client to the host's helper under this builder's auto-manage id. */
    public void attachAutoManage(AutoManageHelper helper, ReminderStatus client) {
        helper.clients.put(autoManageId, client);
    }
}
