// Stand-in for the Play Services feedback client's entry point: the feedback API and sending a report to its service.
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;

public final class FeedbackLauncher {
    public static final ClientKey CLIENT_KEY = new ClientKey();
    public static final Api API = new Api("Feedback.API", new ClientBuilder() {
        @Override
        public ApiClient createClient(Context context, Looper looper, ClientSettings settings, Object options,
                ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
            return new FeedbackClient(context, looper, settings, callbacks, failedListener);
        }
    }, CLIENT_KEY);

    /** Sends a report made from the options once the client is connected; the result says if the service took it. */
    public static PendingResult startFeedback(ReminderStatus client, final FeedbackOptions options) {
        return client.enqueue(new ApiOperation(CLIENT_KEY, client) {
            @Override
            protected void execute(ApiClient feedbackClient) throws RemoteException {
                FeedbackService service = (FeedbackService) ((FeedbackClient) feedbackClient).getServiceInterface();
                setResult(new Status(service.sendReport(new ErrorReport(options)) ? 0 : 13));
            }

            @Override
            public Result createFailedResult(Status status) {
                return status;
            }
        });
    }
}
