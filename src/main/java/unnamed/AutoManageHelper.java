package unnamed;

import android.util.SparseArray;

/**
 * Keeps a host activity's auto-managed clients by id. No client here is built with an auto-manage
 * id, so no activity ever holds one.
 */
final class AutoManageHelper {
    final SparseArray<ReminderStatus> clients = new SparseArray<>();

    static AutoManageHelper forActivity(HostActivity activity) {
        return null;
    }
}
