/*
 * Holds a key and a value string plus an optional LatLngProto under fields 1, 2 and 3. Empty
 * strings and a null sub-message are left out when writing, and computeSize applies the same
 * tests; emptyArray returns one lazily built, shared zero-length TagEntry array.
 */
package unnamed;

public final class TagEntry extends ProtoMessage {

  private static volatile TagEntry[] emptyCache;
  public String key;
  private String value;
  public LatLngProto meta;

  @Override
  public final ProtoMessage mergeFrom(final CodedInputReader input) {
    while(true) {
      final int tag = input.readTag();
      switch(tag) {
        case 0: return this;

        case 10: {
          key = input.readString();
          break;
        }

        case 18: {
          value = input.readString();
          break;
        }

        // Tag 26 is field 3, length-delimited; an existing meta object is reused so repeated
        // occurrences read into it.
        case 26: {
          if(meta == null) {
            meta = new LatLngProto();
          }
          input.readMessage(meta);
          break;
        }

        default: {
          if(!input.skipField(tag)) return this;
          break;
        }
      }
    }
  }

  /**
   * The unlocked first check skips the lock once the array exists; the check inside the lock stops
   * two threads creating separate arrays.
   */
  public static TagEntry[] emptyArray() {
    if(emptyCache == null) {
      synchronized(LockHolder.lock) {
        if(emptyCache == null) {
          emptyCache = new TagEntry[0];
        }
      }
    }
    return emptyCache;
  }

  public TagEntry()  {
    key = "";
    value = "";
    meta = null;
    cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if(!key.equals("")) {
      output.writeString(1, key);
    }

    if(!value.equals("")) {
      output.writeString(2, value);
    }

    if(meta != null) {
      output.writeMessage(3, meta);
    }

    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();

    if(!key.equals("")) {
      size += CodedOutputWriter.computeStringSize(1, key);
    }

    if(!value.equals("")) {
      size += CodedOutputWriter.computeStringSize(2, value);
    }

    if(meta != null) {
      size += CodedOutputWriter.computeMessageSize(3, meta);
    }

    return size;
  }
}
