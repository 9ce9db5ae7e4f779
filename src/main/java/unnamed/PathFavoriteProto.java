/*
 * Serializes and parses a message with two nested SearchResultProto fields, numbers 1 and 2, each
 * written as a length-delimited message. computeSize adds the same fields writeTo writes.
 * mergeFrom reads tags until end of input or a field it cannot skip.
 */
package unnamed;

/**
 * Holds two optional SearchResultProto messages; a null field is not written.
 */
public final class PathFavoriteProto extends MessageNano
{
    public SearchResultProto first;
    public SearchResultProto second;
    
    public PathFavoriteProto() {
        this.first = null;
        this.second = null;
        // A cachedSize of -1 means the size has not been computed yet.
        this.cachedSize = -1;
    }
    
    @Override
    public final void writeTo(final CodedOutputWriter codedOutputWriter) throws CodedException {
        if (this.first != null) {
            codedOutputWriter.writeMessage(1, this.first);
        }
        if (this.second != null) {
            codedOutputWriter.writeMessage(2, this.second);
        }
        super.writeTo(codedOutputWriter);
    }
    
    @Override
    protected final int computeSize() {
        int computeMessageSize = super.computeSize();
        if (this.first != null) {
            computeMessageSize += CodedOutputWriter.computeMessageSize(1, this.first);
        }
        if (this.second != null) {
            computeMessageSize += CodedOutputWriter.computeMessageSize(2, this.second);
        }
        return computeMessageSize;
    }
    
    @Override
    public final MessageNano mergeFrom(final CodedInputReader codedInputReader) {
        while (true) {
            final int tag = codedInputReader.readTag();
            switch (tag) {
                // Unknown tags are skipped; when skipField returns false, control falls into case
                // 0 and the loop ends.
                default: {
                    if (codedInputReader.skipField(tag)) {
                        continue;
                    }
                }
                case 0:
                    break;
                // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited message; 18 is field 2.
                case 10: {
                    // A second occurrence of field 1 merges into the existing message instead of
                    // replacing it, as protobuf does for embedded messages.
                    if (this.first == null) {
                        this.first = new SearchResultProto();
                    }
                    codedInputReader.readMessage(this.first);
                    continue;
                }
                case 18: {
                    if (this.second == null) {
                        this.second = new SearchResultProto();
                    }
                    codedInputReader.readMessage(this.second);
                    continue;
                }
            }
            break;
        }
        return this;
    }
}
