// Stand-in for the Play Services client's API call: runs against its API's client and holds the result.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiOperation implements PendingResult, SettingsResultCallback {
    final ClientKey key;
    private Result result;
    private ResultCallback callback;

    protected ApiOperation(ClientKey key, ReminderStatus client) {
        this.key = key;
    }

    /** The location operations' form: their API is the location API. */
    protected ApiOperation(ReminderStatus client, byte unused) {
        this(LocationServices.CLIENT_KEY, client);
    }

    /** The call, under the two names its callers give it: an operation overrides one of them. */
    protected void doExecute(ApiClient client) throws RemoteException {
        execute(client);
    }

    protected void execute(ApiClient client) throws RemoteException {
        doExecute(client);
    }

    /** The result of a failed call, under the two names its callers give it: an operation overrides one of them. */
    public Result createResult(Status status) {
        return createFailedResult(status);
    }

    public Result createFailedResult(Status status) {
        return createResult(status);
    }

    final void run(ApiClient client) {
        try {
            doExecute(client);
        } catch (RemoteException e) {
            setResult(createResult(new Status(8, e.toString(), null)));
        }
    }

    public final void setResult(Result result) {
        this.result = result;
        if (callback != null) {
            // The callback runs at once on the calling thread; Play Services posts it to the
            // client's looper.
            callback.onResult(result);
        }
    }

    /** A service's answer, such as a settings check's, is this call's result. */
    @Override
    public final void onResult(Result result) {
        setResult(result);
    }

    @Override
    public final void setResultCallback(ResultCallback callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
