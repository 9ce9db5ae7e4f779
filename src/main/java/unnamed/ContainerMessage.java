/*
 * Protocol-buffer style message holding an optional nested Dimensions as field 1 and a boolean as
 * field 2. mergeFrom reads tags until it gets tag 0. writeTo emits only the fields that are set.
 * computeSerializedSize must count exactly the bytes writeTo produces.
 */
package unnamed;

public final class ContainerMessage extends ProtoMessage {
    /**
     * Null until tag 10 arrives; while it is null, neither writeTo nor the size count includes
     * field 1.
     */
    private Dimensions child = null;
    private boolean enabled = false;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Created on first use, so a second field 1 in the input is read into the same
                    // Dimensions object rather than a new one.
                    if (child == null) child = new Dimensions();
                    input.readMessage(child);
                    break;
                }
                case 16:
                    enabled = input.readBool();
                    break;
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    private static volatile ContainerMessage[] emptyArray;

    public static ContainerMessage[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (LockHolder.LAZY_INIT_LOCK) {
                if (emptyArray == null) emptyArray = new ContainerMessage[0];
            }
        }
        return emptyArray;
    }

    public ContainerMessage() {
        // serialized size not computed yet
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (child != null) output.writeMessage(1, child);
        if (enabled) output.writeBool(2, enabled);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (child != null) size += CodedOutputWriter.computeMessageSize(1, child);
        // A bool takes one byte after its tag, and false is never written, so it adds nothing.
        if (enabled) size += CodedOutputWriter.computeTagSize(2) + 1;

        return size;
    }
}
