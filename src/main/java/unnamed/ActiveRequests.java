/*
 * Holds a raw request list and three boolean flags that all start false.
 */
package unnamed;

import java.util.ArrayList;

public final class ActiveRequests {
    public final ArrayList requests = new ArrayList();
    public boolean active = false;
    private boolean mIsConnected = false;
    private boolean mIsConnecting = false;
}
