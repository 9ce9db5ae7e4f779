/*
 * Server side of the feedback binder interface. onTransact checks the interface token, reads the
 * arguments in the order the proxy writes them and calls the abstract FeedbackService method that
 * a subclass supplies. It then writes a no-exception header, followed by any result. Codes it does
 * not know go to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.feedback.ErrorReport;

public abstract class FeedbackServiceStub extends Binder implements FeedbackService {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            default: {
                return super.onTransact(code, data, reply, flags);
            }
            // Interface descriptor query.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.google.android.gms.feedback.internal.IFeedbackService");
                return true;
            }
            case 1: {
                data.enforceInterface("com.google.android.gms.feedback.internal.IFeedbackService");
                // A zero marker means no report was sent, and the method receives null; otherwise
                // the report follows in the parcel.
                ErrorReport errorReport = data.readInt() != 0 ? (ErrorReport) ErrorReport.CREATOR.createFromParcel(data) : null;
                boolean sent = this.sendReport(errorReport);
                // The no-exception header must come before the result, because the proxy calls
                // readException before readInt.
                reply.writeNoException();
                int result = 0;
                if (sent) {
                    result = 1;
                }
                reply.writeInt(result);
                return true;
            }
            case 2: {
                data.enforceInterface("com.google.android.gms.feedback.internal.IFeedbackService");
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument, matching the proxy's write order.
                this.reportStatus(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("com.google.android.gms.feedback.internal.IFeedbackService");
                ErrorReport errorReport = data.readInt() != 0 ? (ErrorReport) ErrorReport.CREATOR.createFromParcel(data) : null;
                boolean submitted = this.submitReport(errorReport);
                reply.writeNoException();
                reply.writeInt(submitted ? 1 : 0);
                return true;
            }
        }
    }
}
