package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The counts one alias of a CounterStore holds, as the payload of one log event: the store's last
 * reset time and the time now, then for each counter with counts under the alias its name and its
 * (bucket, count) pairs.
 */
public final class ClearcutRecord implements EventPayload, ByteSource {
  private final CounterStore store;
  private final byte[] alias;

  public ClearcutRecord(final CounterStore store, final byte[] alias) {
    this.store = store;
    this.alias = alias;
  }

  @Override
  public final byte[] read() {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final DataOutputStream out = new DataOutputStream(bytes);
    this.store.lock.readLock().lock();
    try {
      out.writeLong(this.store.lastResetTime);
      out.writeLong(CounterStore.getClock(this.store).now());
      for (final Counter counter : (Collection<Counter>) this.store.counters.values()) {
        final Map counts = (Map) counter.buckets.get(this.alias);
        if (counts == null) {
          continue;
        }
        out.writeUTF(counter.name);
        out.writeInt(counts.size());
        for (final Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
          out.writeLong((Long) entry.getKey());
          out.writeLong((Long) entry.getValue());
        }
      }
      out.flush();
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
    finally {
      this.store.lock.readLock().unlock();
    }
    return bytes.toByteArray();
  }

  @Override
  public final byte[] toBytes() {
    return this.read();
  }
}
