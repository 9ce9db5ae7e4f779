// Stand-in for the Play Services instance-ID client's messenger binder: each transaction carries one Message to deliver.
package unnamed;

import android.os.Binder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IpcStub extends Binder {
    public abstract void deliver(Message msg);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        deliver(data.readInt() != 0 ? Message.CREATOR.createFromParcel(data) : null);
        return true;
    }
}
