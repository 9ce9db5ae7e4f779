/*
 * Protocol-buffer-style message with two int fields (1 and 2), two optional nested Dimensions
 * messages (3 and 4) and a repeated list of ContainerMessage (5). mergeFrom merges rather than
 * replaces. A second occurrence of a nested field is decoded into the instance already held, and
 * repeated steps are appended after the existing ones. writeTo emits fields in number order,
 * skipping zeros, nulls and null elements, and computeSerializedSize applies the same tests.
 */
package unnamed;

public final class Segment extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile makes the double-checked lock in
     * emptyArray publish it safely.
     */
    private static volatile Segment[] emptyCache;
    private int kind = 0;
    private int sequence = 0;
    private Dimensions start = null;
    private Dimensions end = null;
    /**
     * steps starts as the shared empty array, so the first merge of field 5 begins filling at
     * index 0.
     */
    private ContainerMessage[] steps = ContainerMessage.getEmptyArray();

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 8 and 16 are fields 1 and 2 with the varint wire type (1 << 3 | 0 and 2 << 3 |
                // 0).
                case 8:
                    this.kind = input.readInt();
                    continue;
                case 16:
                    this.sequence = input.readInt();
                    continue;
                // 26 and 34 are fields 3 and 4, length-delimited. A Dimensions is created only the
                // first time the field is seen, so a later occurrence merges into the same object.
                case 26:
                    if (this.start == null) {
                        this.start = new Dimensions();
                    }
                    input.readMessage(this.start);
                    continue;
                case 34:
                    if (this.end == null) {
                        this.end = new Dimensions();
                    }
                    input.readMessage(this.end);
                    continue;
                case 42: {
                    // With 2 steps held and a run of 3, the array grows to 5. Indexes 2 and 3 are
                    // each followed by readTag to consume the next tag 42, and index 4 is read
                    // without it, leaving the following tag for the outer loop.
                    int length = ArrayFieldUtil.getRepeatedFieldArrayLength(input, 42);
                    // A null steps array is treated as empty.
                    int i = this.steps == null ? 0 : this.steps.length;
                    ContainerMessage[] newSteps = new ContainerMessage[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.steps, 0, newSteps, 0, i);
                    }
                    while (i < newSteps.length - 1) {
                        newSteps[i] = new ContainerMessage();
                        input.readMessage(newSteps[i]);
                        input.readTag();
                        i++;
                    }
                    newSteps[i] = new ContainerMessage();
                    input.readMessage(newSteps[i]);
                    // The field is replaced only after the whole run is read, so a failure mid-run
                    // keeps the old array.
                    this.steps = newSteps;
                    continue;
                }
                // Any unlisted tag, including a known field with another wire type, goes to
                // skipField; false ends parsing and returns this.
                default:
                    if (!input.skipField(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static Segment[] emptyArray() {
        // The unlocked check skips synchronization once the array exists, and the locked check
        // stops two threads from both creating it.
        if (emptyCache == null) {
            synchronized (LockHolder.LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Segment[0];
                }
            }
        }
        return emptyCache;
    }

    public Segment() {
        // -1 is a cachedSize that no real byte count can equal.
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (this.kind != 0) {
            output.writeInt(1, this.kind);
        }
        if (this.sequence != 0) {
            output.writeInt(2, this.sequence);
        }
        // Nested messages are written whenever non-null, even if empty, unlike the int fields,
        // which are dropped at zero.
        if (this.start != null) {
            output.writeMessage(3, this.start);
        }
        if (this.end != null) {
            output.writeMessage(4, this.end);
        }
        if (this.steps != null && this.steps.length > 0) {
            for (int i = 0; i < this.steps.length; i++) {
                ContainerMessage containerMessage = this.steps[i];
                if (containerMessage != null) {
                    output.writeMessage(5, containerMessage);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.kind != 0) {
            serializedSize += CodedOutputWriter.computeIntSize(1, this.kind);
        }
        if (this.sequence != 0) {
            serializedSize += CodedOutputWriter.computeIntSize(2, this.sequence);
        }
        // Each branch mirrors a test in writeTo; a field added to one method must be added to the
        // other with the same field number.
        if (this.start != null) {
            serializedSize += CodedOutputWriter.computeMessageSize(3, this.start);
        }
        if (this.end != null) {
            serializedSize += CodedOutputWriter.computeMessageSize(4, this.end);
        }
        if (this.steps != null && this.steps.length > 0) {
            for (int i = 0; i < this.steps.length; i++) {
                ContainerMessage containerMessage = this.steps[i];
                if (containerMessage != null) {
                    serializedSize += CodedOutputWriter.computeMessageSize(5, containerMessage);
                }
            }
        }
        return serializedSize;
    }
}
