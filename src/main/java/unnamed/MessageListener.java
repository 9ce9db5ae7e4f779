/*
 * Binder interface for handing one Message across processes, which may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface MessageListener extends IInterface {
    void receive(Message message) throws RemoteException;
}
