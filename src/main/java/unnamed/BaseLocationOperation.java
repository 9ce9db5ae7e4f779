/*
 * Base for location operations whose result is the given Status itself, returned unchanged by
 * createResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

abstract class BaseLocationOperation extends ApiOperation {
    public BaseLocationOperation(ReminderStatus reminderStatus) {
        super(reminderStatus, (byte) 0);
    }

    @Override
    public final Result createResult(Status status) {
        return status;
    }
}
