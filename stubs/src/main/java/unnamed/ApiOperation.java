// Stand-in for the Play Services client's API call: runs against its API's client and holds the result.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiOperation implements PendingResult {
    final ClientKey key;
    private Result result;
    private ResultCallback callback;

    protected ApiOperation(ClientKey key, ReminderStatus client) {
        this.key = key;
    }

    protected abstract void execute(ApiClient client) throws RemoteException;

    public abstract Result createFailedResult(Status status);

    final void run(ApiClient client) {
        try {
            execute(client);
        } catch (RemoteException e) {
            setResult(createFailedResult(new Status(8, e.toString(), null)));
        }
    }

    public final void setResult(Result result) {
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public final void setResultCallback(ResultCallback callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
