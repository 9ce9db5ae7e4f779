/*
 * Client-side binder proxy for the feedback service. Each call writes the interface token and its
 * arguments into a pooled data parcel, then makes a blocking transact with code 1 for sendReport,
 * 2 for reportStatus or 3 for submitReport. It rethrows any remote exception carried in the reply
 * and returns both parcels to the pool in finally, even when the call fails. The codes and the
 * argument order must match the stub's onTransact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.feedback.ErrorReport;

final class FeedbackServiceProxy implements FeedbackService {
    /**
     * Binder for the remote service, supplied by the constructor and returned by asBinder.
     */
    private IBinder remote;

    FeedbackServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void reportStatus(int first, int second) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.feedback.internal.IFeedbackService");
            data.writeInt(first);
            data.writeInt(second);
            // Flags 0 makes the call wait for the reply, which readException and any later result
            // read depend on.
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean sendReport(ErrorReport errorReport) throws RemoteException {
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.feedback.internal.IFeedbackService");
            // A leading 1 or 0 tells the receiver whether a report body follows, so a null report
            // still sends a well-formed parcel.
            if (errorReport != null) {
                data.writeInt(1);
                errorReport.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            // Any nonzero reply counts as true: a reply of 1 gives true, and 0 gives false.
            int value = reply.readInt();
            if (value == 0) {
                result = false;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean submitReport(ErrorReport errorReport) throws RemoteException {
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.feedback.internal.IFeedbackService");
            if (errorReport != null) {
                data.writeInt(1);
                errorReport.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            int value = reply.readInt();
            if (value == 0) {
                result = false;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
