/*
 * Receives a reminder result with a dialog flag and status, then completion.
 */
package unnamed;

public interface ReminderCallback {
    void onResult(boolean shouldShowDialog, ReminderStatus status);

    void onComplete();
}
