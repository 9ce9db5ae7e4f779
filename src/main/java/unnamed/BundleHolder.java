/*
 * Wraps one optional nested PartGroup as field 1 of a tagged binary message. mergeFrom reads it
 * from a CodedInputReader, and writeTo and computeSerializedSize emit and size it only when it is
 * non-null, so both must change together.
 */
package unnamed;

/**
 * Contains a PartGroup
 */
public final class BundleHolder extends MessageNano {

    public PartGroup bundle = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                // Tag 10 is field 1 and length-delimited (1 << 3 | 2); a repeated occurrence
                // merges into the same PartGroup instead of replacing it.
                case 10:
                    // 1
                    if (bundle == null) {
                        bundle = new PartGroup();
                    }
                    input.readMessage(bundle);
                    break;

                default:
                    // Unknown tags are skipped; when skipField reports false, parsing stops and
                    // returns what has been read so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public BundleHolder() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (bundle != null) {
            output.writeMessage(1, bundle);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (bundle != null) {
            size += CodedOutputWriter.computeMessageSize(1, bundle);
        }
        return size;
    }
}
