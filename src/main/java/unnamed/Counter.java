package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A named counter of a CounterStore; counts are kept per alias of the store, then per bucket.
 */
public abstract class Counter {
  final CounterStore store;
  final String name;
  /** Bucket counts (Long to Long) keyed by alias, ordered like the store's aliases. */
  final TreeMap buckets = new TreeMap(new ByteArrayComparator());

  Counter(final CounterStore counterStore, final String name) {
    this.store = counterStore;
    this.name = name;
    counterStore.counters.put(name, this);
  }

  Counter(final CounterStore counterStore, final Counter counter, final boolean copy) {
    this(counterStore, counter.name);
    for (final Map.Entry entry : (Set<Map.Entry>) counter.buckets.entrySet()) {
      this.buckets.put(entry.getKey(), new TreeMap((Map) entry.getValue()));
    }
  }

  /** Adds count occurrences of bucket under the store's current alias. */
  public final void add(final long bucket, final long count) {
    this.store.lock.writeLock().lock();
    try {
      final byte[] alias = this.store.sessionBytes;
      TreeMap counts = (TreeMap) this.buckets.get(alias);
      if (counts == null) {
        counts = new TreeMap();
        this.buckets.put(alias, counts);
      }
      final Long old = (Long) counts.get(bucket);
      counts.put(bucket, (old == null ? 0L : old) + count);
      this.store.aliases.put(alias, this.store.sessionId);
      this.store.pendingCount++;
    }
    finally {
      this.store.lock.writeLock().unlock();
    }
  }
}
