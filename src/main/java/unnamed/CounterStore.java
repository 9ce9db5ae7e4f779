/*
 * Keeps named counters in a TreeMap, along with session state and byte-array aliases, all under
 * one read/write lock. The getOrCreate methods take the write lock. They return the existing
 * counter of the requested type or create a new one, and reject a name already used by another
 * counter type. copy() snapshots every counter into a new store, then resets the source and swaps
 * alias maps with it. Counters and timers reach the store's clock through the static getClock.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class maintains a set of counters and associated metadata, such
 * as a session name/id, or aliases.
 */
public final class CounterStore {
  /**
   * Compares alias keys by content; byte[] is not Comparable, so a TreeMap without this comparator
   * would throw ClassCastException on insertion.
   */
  private static final Comparator KEY_COMPARATOR = new ByteArrayComparator();
  static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * A unit of 1 leaves times unchanged after rounding; used when getOrCreateAliasedCounter is
   * given no rounder.
   */
  private static TimeRounder DEFAULT_ROUNDER = new ScalingTimeRounder(1);
  public static final Object API = new Object();

  public final EventStore context;
  /** The name of this CounterStore. */
  public final String name;

  int pendingCount;
  /**
   * Checked in the constructor to be greater than 1.
   */
  final int maxCounters;

  long lastResetTime;

  byte[] sessionBytes;

  Integer sessionId;

  /** Aliases keyed by byte arrays, ordered by KEY_COMPARATOR. */
  public TreeMap aliases;

  /** Counters keyed by name. */
  Map counters;

  private final TimeSource clock;
  private boolean dirty;
  private ReminderStatus reminder;

  /** Read/Write lock guarding the counters and session state. */
  final ReentrantReadWriteLock lock;

  // Copies the counters of other, swaps aliases with it and resets it.
  private CounterStore(final CounterStore other, final boolean copy) {
    // Builds an empty store with the same event store, name, limit and clock, so its fresh alias
    // map is ready to hand to the source.
    this(other.context, other.name, other.maxCounters, other.clock);
    // Holding the source's write lock across snapshot and reset means no counter update can land
    // between copying and clearing.
    final Lock lock = other.lock.writeLock();
    lock.lock();
    Counter value;
    try {
      this.pendingCount = other.pendingCount;
      this.sessionBytes = other.sessionBytes;
      this.sessionId = other.sessionId;
      this.lastResetTime = other.lastResetTime;
      final Map counters = new TreeMap();
      for (final Map.Entry entry : (Set<Map.Entry>) other.counters.entrySet()) {
        value = (Counter) entry.getValue();
        // Each counter is re-created by its own class's copy constructor, bound to this store. Any
        // other type throws before the source changes, because the reset comes after the loop.
        if (value instanceof IntCounter) {
          value = new IntCounter(this, (IntCounter)value, true);
        }
        else if (value instanceof AliasedCounter) {
          value = new AliasedCounter(this, (AliasedCounter)value, true);
        }
        else if (value instanceof LongCounter) {
          value = new LongCounter(this, (LongCounter)value, true);
        }
        else if (value instanceof ElapsedCounter) {
          value = new ElapsedCounter(this, (ElapsedCounter)value, true);
        }
        else {
          if (!(value instanceof LegacyCounter)) {
            throw new IllegalArgumentException("Unkown counter type: " + value);
          }
          value = new LegacyCounter(this, (LegacyCounter)value, true);
        }
        counters.put(entry.getKey(), value);
      }
      this.counters = counters;
      // Swapping gives this store the source's aliases and leaves the source with the new empty
      // map, so no entries are copied.
      final TreeMap aliases = this.aliases;
      this.aliases = other.aliases;
      other.aliases = aliases;
      // Counters, pending count and session id are cleared in the source; sessionBytes keeps its
      // value.
      other.counters.clear();
      other.pendingCount = 0;
      other.sessionId = null;
      other.lastResetTime = this.clock.now();
    }
    finally {
      lock.unlock();
    }
  }
  
  /**
   * Called only from getOrCreateIntCounter, which already holds the write lock; the lock is
   * reentrant, so taking it again here does not block.
   */
  private IntCounter createIntCounter(final String name) {
    this.lock.writeLock().lock();
    try {
      return new IntCounter(this, name);
    }
    finally {
      this.lock.writeLock().unlock();
    }
  }
  
  private LongCounter createLongCounter(final String name) {
    this.lock.writeLock().lock();
    try {
      return new LongCounter(this, name);
    }
    finally {
      this.lock.writeLock().unlock();
    }
  }
  
  private AliasedCounter createAliasedCounter(final String name, final TimeRounder timeRounder) {
    this.lock.writeLock().lock();
    try {
      return new AliasedCounter(this, name, timeRounder);
    }
    finally {
      this.lock.writeLock().unlock();
    }
  }
  
  public final ByteSource newSessionCounterSource(final byte[] alias) {
    return new ClearcutRecord(this, alias);
  }
  
  public CounterStore(final EventStore eventStore, final String name, final int maxCounters) {
    // maxCounters is not used: it is always Integer.MAX_VALUE.
    this(eventStore, name, Integer.MAX_VALUE, Clocks.systemClock());
  }
  
  /**
   * checkArgument rejects a maxCounters of 0 or 1, and the null checks reject absent arguments;
   * lastResetTime starts at the clock's current reading.
   */
  private CounterStore(final EventStore eventStore, final String name, final int maxCounters, final TimeSource timeSource) {
    this.dirty = false;
    this.reminder = null;
    this.lock = new ReentrantReadWriteLock();
    this.counters = new TreeMap();
    this.sessionBytes = null;
    this.sessionId = null;
    this.aliases = new TreeMap<Object, Object>(CounterStore.KEY_COMPARATOR);
    this.pendingCount = 0;
    AppResources.checkNotNull(eventStore);
    AppResources.checkNotNull(name);
    AppResources.checkArgument(maxCounters > 1);
    AppResources.checkNotNull(timeSource);
    this.context = eventStore;
    this.name = name;
    this.maxCounters = maxCounters;
    this.clock = timeSource;
    this.lastResetTime = this.clock.now();
  }
  
  /**
   * Returns an existing counter only if its rounder equals the requested one. For
   * ScalingTimeRounder that means the same unit, so units 1 and 1000 give "alias mismatch".
   */
  private AliasedCounter getOrCreateAliasedCounter(final String name, final TimeRounder timeRounder) {
    this.lock.writeLock().lock();
    try {
      final Counter value = (Counter) this.counters.get(name);
      try {
        if (value != null) {
          final AliasedCounter aliasedCounter = (AliasedCounter)value;
          if (!timeRounder.equals(aliasedCounter.rounder)) {
            throw new IllegalArgumentException("alias mismatch: " + name);
          }
          return aliasedCounter;
        }
        return this.createAliasedCounter(name, timeRounder);
      }
      catch (ClassCastException ex) {
        throw new IllegalArgumentException("another type of counter exists with name: " + name);
      }
    }
    finally {
      this.lock.writeLock().unlock();
    }
  }

  /**
   * Static accessor through which timers read the store's private clock.
   */
  public static TimeSource getClock(final CounterStore counterStore) {
    return counterStore.clock;
  }
  
  public final CounterStore copy() {
    return new CounterStore(this, true);
  }
  
  /**
   * The write lock is held across lookup and creation, so no other caller can act on the map
   * between the two steps.
   */
  public final IntCounter getOrCreateIntCounter(final String name) {
    this.lock.writeLock().lock();
    try {
      final Counter value = (Counter) this.counters.get(name);
      try {
        if (value == null) {
          return this.createIntCounter(name);
        }
        return (IntCounter)value;
      }
      catch (ClassCastException ex) {
        throw new IllegalArgumentException("another type of counter exists with name: " + name);
      }
    }
    finally {
      this.lock.writeLock().unlock();
    }
  }
  
  public final LongCounter getOrCreateLongCounter(final String name) {
    this.lock.writeLock().lock();
    try {
      final Counter value = (Counter) this.counters.get(name);
      try {
        if (value == null) {
          return this.createLongCounter(name);
        }
        return (LongCounter)value;
      }
      catch (ClassCastException ex) {
        throw new IllegalArgumentException("another type of counter exists with name: " + name);
      }
    }
    finally {
      this.lock.writeLock().unlock();
    }
  }
  
  /**
   * Uses DEFAULT_ROUNDER, so it returns an existing alias counter only if that counter was created
   * with a unit of 1.
   */
  public final AliasedCounter getOrCreateAliasedCounter(final String name) {
    return this.getOrCreateAliasedCounter(name, CounterStore.DEFAULT_ROUNDER);
  }
  
  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    this.lock.readLock().lock();
    try {
      sb.append("{");
      for (final Map.Entry entry : (Set<Map.Entry>) this.aliases.entrySet()) {
        // Keys are decoded with the platform default charset; the comparator tolerates a null key,
        // which prints as "null".
        final String alias = (entry.getKey() == null) ? "null" : new String((byte[]) entry.getKey());
        sb.append(alias).append(", ");
      }
      sb.append("}\n");
      for (final Counter counter : (Collection<Counter>) this.counters.values()) {
        sb.append(counter.toString()).append("\n");
      }
    }
    finally {
      this.lock.readLock().unlock();
    }
    return sb.toString();
  }
}
