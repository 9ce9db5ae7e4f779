// Stand-in for the Play Services feedback client: the connection to the feedback service, bound by intent.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class FeedbackClient extends ServiceClient {
    static final String DESCRIPTOR = "com.google.android.gms.feedback.internal.IFeedbackService";

    public FeedbackClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 23, settings, callbacks, failedListener);
    }

    @Override
    protected IInterface asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof FeedbackService ? local : new FeedbackServiceProxy(binder);
    }

    @Override
    protected Bundle getExtras() {
        return new Bundle();
    }

    @Override
    protected String getServiceAction() {
        return DESCRIPTOR;
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }
}
