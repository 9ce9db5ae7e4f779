/*
 * Keeps named counters in a counter store over an event store and flushes them on a timer while
 * logging is enabled. The constructor reuses or creates a random logging id kept in shared
 * preferences and builds both stores. onResult(true) starts a handler that posts LogFlushTask at
 * once and then every two minutes. onResult(false) or onComplete flushes once more and stops. If
 * the object is finalized while flushing is still on, a preference flag makes the next
 * construction throw.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.UUID;

public class UmaLogger implements ReminderCallback {
  public final Joiner keyJoiner;
  private final Context context;
  final LoggerConfig client;
  Handler handler;
  Runnable flushTask;
  private EventStore storage;
  CounterStore counters;

  static {
    UmaLogger.class.getSimpleName();
  }

  public UmaLogger(Context context, LoggerConfig client) {
    this.keyJoiner = Joiner.on("_");

    this.context = context.getApplicationContext();
    this.client = client;
    SharedPreferences sharedPrefs = this.context.getSharedPreferences("UmaLogger", 0);
    // The flag is removed before throwing, so only the first construction after such a finalize
    // fails.
    if (sharedPrefs.getBoolean("PoisonPill", false)) {
      sharedPrefs.edit().remove("PoisonPill").apply();
      throw new IllegalStateException("clearClient() wasn't called before GC previously!");
    }
    Object eventStoreApi = EventStore.API;


    Context applicationContext = context.getApplicationContext();
    SharedPreferences preferences = this.context.getSharedPreferences("UmaLogger", 0);
    String localId = preferences.getString("LoggingID", null);
    if (localId == null) {
      localId = UUID.randomUUID().toString();
      preferences.edit().putString("LoggingID", localId).apply();
    }
    this.storage = new EventStore(applicationContext, "GMM_BRIIM_COUNTERS", null, localId);
    Object counterStoreApi = CounterStore.API;
    this.counters = new CounterStore(this.storage, "GMM_BRIIM_COUNTERS", Integer.MAX_VALUE);
  }

  /**
   * Throws if flushing was never started. The final run also posts the task again, so
   * removeCallbacks must come after run to cancel that new post.
   */
  private final void stopFlushing() {
    if (this.handler == null) {
      throw new IllegalStateException("clearClient() called not after setClient()!");
    }
    this.flushTask.run();
    this.handler.removeCallbacks(this.flushTask);
    this.flushTask = null;
    this.handler = null;
  }

  @Override
  protected void finalize() {
    if (this.handler != null) {
      this.context.getSharedPreferences("UmaLogger", 0).edit().putBoolean("PoisonPill", true).apply();
    }
  }

  /**
   * Records a single occurrence of this event.
   *
   * @param eventName the name of the event to log
   */
  public final void incrementCounter(String eventName) {
    this.counters.getOrCreateIntCounter(eventName).add(0L, 1L);
  }

  /**
   * Records a value for the named counter.
   *
   * @param eventName name of counter
   * @param value value to record
   */
  public final void recordValue(String eventName, int value) {
    this.counters.getOrCreateLongCounter(eventName).add(value, 1L);
  }

  /**
   * Records a count for the named counter.
   *
   * @param eventName the name of the counter in the event
   * @param count the count to record
   */
  public final void recordCount(String eventName, int count) {
    this.counters.getOrCreateLongCounter(eventName).add(count, 1L);
  }

  public final AliasedTimer getTimer(String eventName) {
    AliasedCounter aliasedCounter = this.counters.getOrCreateAliasedCounter(eventName);
    return new AliasedTimer(aliasedCounter, aliasedCounter);
  }

  public final void recordElapsed(ElapsedTimer timer, String eventName) {
    this.counters.getOrCreateAliasedCounter(eventName)
        .record(CounterStore.getClock(timer.store).now() - timer.startTime);
  }

  /**
   * Records the event with the value of the current counter configuration.
   *
   * @param eventName the name of the event to log
   */
  public final void recordEvent(String eventName) {
    // Each event is recorded at the counter config's defaultValue, so with one config every event
    // lands on the same value.
    recordValue(eventName, client.getCounterConfig().defaultValue);
  }

  @Override
  public String toString() {
    String prefix;
    if (this.handler == null) {
      prefix = "dis";
    } else {
      prefix = "";
    }
    return prefix + "connected client; counters: " + this.counters;
  }

  @Override
  public final void onResult(boolean enabled, ReminderStatus listener) {
    // Starts only when enabled and not already started. The flush is posted rather than run, so it
    // first executes on a later pass of the calling thread's looper.
    if ((enabled) && (this.handler == null)) {
      if (this.handler != null) {
        throw new IllegalStateException("setClient() called without an intervening clearClient()!");
      }
      this.handler = new Handler();
      this.flushTask = new LogFlushTask(this, listener);
      this.handler.post(this.flushTask);
      return;
    }
    // Disabling while already stopped does nothing, and enabling again while started keeps the
    // first handler and client.
    if ((!enabled) && (this.handler != null)) {
      stopFlushing();
    }
  }

  @Override
  public final void onComplete() {
    stopFlushing();
  }

  /**
   * Returns 1 for null, 3 for type 5 or 6, 4 for type 7 and 2 otherwise; for example, a type-6
   * result gives 3.
   */
  public static int classifyRoute(SearchResult routeType) {
    int result = 1;
    if (routeType != null) {
      int type = routeType.getType();
      int i;
      if ((type == 6) || (type == 5)) {
        i = 1;
      } else {
        i = 0;
      }
      if (i != 0) {
        result = 3;
      } else if (routeType.getType() == 7) {
        result = 4;
      } else {
        result = 2;
      }
    }
    return result;
  }
}
