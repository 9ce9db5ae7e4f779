/*
 * Reads and writes a protocol-buffer message for one trip: seven int32 fields and a repeated
 * Position message. mergeFrom loops over tags until tag 0, and it grows the repeats array whenever
 * a run of field-8 entries arrives. writeTo and computeSerializedSize walk the same fields in the
 * same order and skip zeros and null Positions, so the size they report matches the bytes that are
 * written.
 */
package unnamed;

/**
 * One trip of a line. Fields, all int32 and omitted when zero: 1 kind (the line's variant 0..3),
 * 2 direction (0 or 1), 3 stopsIndex (paths index of its stop list), 4 startTime (first departure,
 * seconds from the start of the service day), 5 offsetsIndex (paths index of the run times between
 * stops), 6 timesIndex (paths index of the wait at each stop), 7 headsign (string index); field 8
 * holds the repeated Position blocks of frequency service (left start, top exclusive end, right
 * headway).
 */
public final class RouteRecord extends ProtoMessage {
    /**
     * All fields default to zero, so a freshly built record serializes to nothing but what the
     * superclass adds.
     */
    public int kind = 0;
    public int direction = 0;
    public int stopsIndex = 0;
    public int startTime = 0;
    public int offsetsIndex = 0;
    public int timesIndex = 0;
    public int headsign = 0;
    /**
     * Starts as the shared zero-length array rather than null, so length checks work before any
     * field 8 is read.
     */
    public Position[] repeats = Position.getEmptyArray();

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            // Tags 8 to 56 are fields 1 to 7 as varints (field << 3). Tag 66 is field 8 with wire
            // type 2, a length-delimited message.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    kind = input.readInt32();
                    break;
                case 16:
                    direction = input.readInt32();
                    break;
                case 24:
                    stopsIndex = input.readInt32();
                    break;
                case 32:
                    startTime = input.readInt32();
                    break;
                case 40:
                    offsetsIndex = input.readInt32();
                    break;
                case 48:
                    timesIndex = input.readInt32();
                    break;
                case 56:
                    headsign = input.readInt32();
                    break;
                case 66: {
                    // arrayLength is the number of consecutive field-8 entries, starting with the
                    // current one, so it is at least 1 here.
                    final int arrayLength = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 66);
                    // New entries are appended after any Positions already read, so field 8
                    // entries split by other fields all accumulate.
                    int i = repeats == null ? 0 : repeats.length;
                    final Position[] newArray = new Position[i + arrayLength];
                    if (i != 0) System.arraycopy(repeats, 0, newArray, 0, i);
                    // Every entry but the last is followed by reading its next tag, which is known
                    // to be 66. Example: 2 existing entries and a run of 3 give an array of 5,
                    // where indices 2 and 3 are read inside the loop and index 4 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Position();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Position();
                    // The last entry is read without consuming a following tag, so the outer
                    // readTag sees whatever field comes next.
                    input.readMessage(newArray[i]);
                    repeats = newArray;
                    break;
                }
                default:
                    // When skipField returns false on an unknown tag, parsing ends with the fields
                    // read so far.
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile RouteRecord[] emptyArray;

    public static RouteRecord[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new RouteRecord[0];
            }
        }
        return emptyArray;
    }

    public RouteRecord() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (kind != 0) output.writeInt32(1, kind);
        if (direction != 0) output.writeInt32(2, direction);
        if (stopsIndex != 0) output.writeInt32(3, stopsIndex);
        if (startTime != 0) output.writeInt32(4, startTime);
        if (offsetsIndex != 0) output.writeInt32(5, offsetsIndex);
        if (timesIndex != 0) output.writeInt32(6, timesIndex);
        if (headsign != 0) output.writeInt32(7, headsign);
        // Null slots in repeats are skipped here and in computeSerializedSize alike, keeping the
        // two consistent.
        if (repeats != null) {
            for (Position repeat : repeats) {
                if (repeat != null) output.writeMessage(8, repeat);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != 0) size += CodedOutputWriter.computeInt32Size(1, kind);
        if (direction != 0) size += CodedOutputWriter.computeInt32Size(2, direction);
        if (stopsIndex != 0) size += CodedOutputWriter.computeInt32Size(3, stopsIndex);
        if (startTime != 0) size += CodedOutputWriter.computeInt32Size(4, startTime);
        if (offsetsIndex != 0) size += CodedOutputWriter.computeInt32Size(5, offsetsIndex);
        if (timesIndex != 0) size += CodedOutputWriter.computeInt32Size(6, timesIndex);
        if (headsign != 0) size += CodedOutputWriter.computeInt32Size(7, headsign);
        if (repeats != null) {
            for (Position repeat : repeats) {
                if (repeat != null) size += CodedOutputWriter.computeMessageSize(8, repeat);
            }
        }
        return size;
    }
}
