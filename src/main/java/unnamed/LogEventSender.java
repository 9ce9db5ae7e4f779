package unnamed;

import com.google.android.gms.clearcut.LogEventParcelable;

/**
 * Interface implemented by classes that can send events.
 */
public interface LogEventSender {
  /**
   * Queues the event; sendImmediately asks for it to be delivered without delay.
   */
  PendingResult send(ReminderStatus reminderStatus, LogEventParcelable event);

  PendingResult sendImmediately(ReminderStatus reminderStatus, LogEventParcelable event);
}
