/*
 * Holds one optional HeaderWrapper as embedded field 1, read from tag 10, and provides a lazily
 * created shared empty ReferenceHolder array through emptyArray.
 */
package unnamed;

public final class ReferenceHolder extends ProtoMessage {

  private static volatile ReferenceHolder[] emptyCache;
  public HeaderWrapper wrapper;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          // Reusing an existing wrapper means a second field 1 merges into it rather than starting
          // a fresh one.
          if(wrapper == null) {
            wrapper = new HeaderWrapper();
          }
          input.readMessage(wrapper);
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  public static ReferenceHolder[] emptyArray() {
    // Double-checked locking on the shared LockHolder lock; the volatile field makes the array
    // built under the lock visible to later unlocked reads.
    if(emptyCache == null) {
      synchronized(LockHolder.lock) {
        if(emptyCache == null) {
          emptyCache = new ReferenceHolder[0];
        }
      }
    }
    return emptyCache;
  }

  public ReferenceHolder()  {
    wrapper = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(wrapper != null) {
      output.writeMessage(1, wrapper);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(wrapper != null) {
      size += CodedOutputWriter.computeMessageSize(1, wrapper);
    }
    return size;
  }
}
