package unnamed;

import com.google.android.gms.common.api.Status;

abstract class BaseLocationOperation extends ApiOperation {
    public BaseLocationOperation(ReminderStatus reminderStatus) {
        super(LocationServices.CLIENT_KEY, reminderStatus);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
