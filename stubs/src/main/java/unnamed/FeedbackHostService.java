// Stand-in for the Play Services app's feedback service: takes the reports sent to it and keeps them.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.feedback.ErrorReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedbackHostService extends Service {
    /** Every report received, oldest first. */
    public static final List<ErrorReport> reports = Collections.synchronizedList(new ArrayList<ErrorReport>());

    private final FeedbackServiceStub binder = new FeedbackServiceStub() {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean sendReport(ErrorReport report) {
            return report != null && reports.add(report);
        }

        @Override
        public void reportStatus(int first, int second) {
        }

        @Override
        public boolean submitReport(ErrorReport report) {
            return sendReport(report);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
