/*
 * Sends the owner UmaLogger's counters out as log events and then reschedules itself. Unless the
 * counters' text form is the bare {} line, it works on counters.copy(). For each key in that
 * copy's aliases map, it builds an event payload, wraps its bytes in a single-use LogEventBuilder
 * named after the store, and logs it with the client. Either way, it posts itself again 120000 ms
 * (two minutes) later on the owner's handler.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

final class LogFlushTask implements Runnable {
  private UmaLogger owner;
  private ReminderStatus client;

  LogFlushTask(UmaLogger owner, ReminderStatus client) {
    this.owner = owner;
    this.client = client;
  }

  @Override
  public final void run() {
    if (!"{}\n".equals(this.owner.counters.toString())) {
      CounterStore counterStore = this.owner.counters.copy();

      Set keys = counterStore.aliases.keySet();
      for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
        Object key = iterator.next();
        EventPayload eventPayload = new ClearcutRecord(counterStore, (byte[])key);
        EventStore eventStore = counterStore.context;
        byte[] payloadBytes = eventPayload.read();
        LogEventBuilder logEventBuilder = new LogEventBuilder(eventStore, payloadBytes);
        logEventBuilder.packageName = counterStore.name;
        if (logEventBuilder.logged) {
          throw new IllegalStateException("do not reuse LogEventBuilder");
        }
        logEventBuilder.logged = true;
        EventStore.forStore(logEventBuilder.eventStore).log(this.client, logEventBuilder.build());
      }
    }
    this.owner.handler.postDelayed(this.owner.flushTask, 120000L);
  }
}
