/*
 * Holds two optional Span messages, start as field 1 and end as field 5. mergeFrom merges each
 * repeated record into the same Span, and writeTo and computeSerializedSize handle only the
 * non-null ones.
 */
package unnamed;

public final class RangeHolder extends MessageNano {

    public Span start = null;

    public Span end = null;

    @Override
    public final MessageNano mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();

            switch (tag) {
                case 0:
                    return this;

                case 10:
                    // 1
                    if (start == null) {
                        start = new Span();
                    }
                    input.readMessage(start);
                    break;

                // Tag 42 is field 5 with wire type 2 (5 << 3 | 2 = 42).
                case 42:
                    // 5
                    if (end == null) {
                        end = new Span();
                    }
                    input.readMessage(end);
                    break;

                default:
                    // An unknown tag is skipped; a false result from skipField ends parsing and
                    // returns the message as read so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
            }
        }
    }

    public RangeHolder() {
        super();
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (start != null) {
            output.writeMessage(1, start);
        }
        if (end != null) {
            output.writeMessage(5, end);
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (start != null) {
            size += CodedOutputWriter.computeMessageSize(1, start);
        }
        if (end != null) {
            size += CodedOutputWriter.computeMessageSize(5, end);
        }
        return size;
    }
}
