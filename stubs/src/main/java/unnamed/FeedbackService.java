// Stand-in for the Play Services feedback client's service interface (codes 1 send, 2 status, 3 submit).
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.feedback.ErrorReport;

public interface FeedbackService extends IInterface {
    boolean sendReport(ErrorReport errorReport) throws RemoteException;

    void reportStatus(int first, int second) throws RemoteException;

    boolean submitReport(ErrorReport errorReport) throws RemoteException;
}
