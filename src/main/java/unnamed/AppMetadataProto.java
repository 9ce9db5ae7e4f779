/*
 * A protobuf message with three string fields and an int32 field, serialized by hand. writeTo and
 * computeSize skip each field that holds its default, "" for strings and -1 for logSource.
 * mergeFrom reads fields by wire tag until end of input.
 */
package unnamed;

public final class AppMetadataProto extends MessageNano
{
    public String accountName;
    public String logTag;
    public int logSource;
    public String packageName;
    
    public AppMetadataProto() {
        this.packageName = "";
        this.accountName = "";
        this.logTag = "";
        // -1 marks logSource as unset, so a value of -1 is never written.
        this.logSource = -1;
        // A cachedSize of -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
    }
    
    @Override
    public final void writeTo(final CodedOutputWriter codedOutputWriter) throws CodedException {
        if (!this.packageName.equals("")) {
            codedOutputWriter.writeString(1, this.packageName);
        }
        if (!this.accountName.equals("")) {
            codedOutputWriter.writeString(2, this.accountName);
        }
        if (!this.logTag.equals("")) {
            codedOutputWriter.writeString(3, this.logTag);
        }
        if (this.logSource != -1) {
            codedOutputWriter.writeInt32(4, this.logSource);
        }
        super.writeTo(codedOutputWriter);
    }
    
    @Override
    protected final int computeSize() {
        // Must test the same conditions as writeTo, or the computed size would not match the bytes
        // written.
        int size = super.computeSize();
        if (!this.packageName.equals("")) {
            size += CodedOutputWriter.computeStringSize(1, this.packageName);
        }
        if (!this.accountName.equals("")) {
            size += CodedOutputWriter.computeStringSize(2, this.accountName);
        }
        if (!this.logTag.equals("")) {
            size += CodedOutputWriter.computeStringSize(3, this.logTag);
        }
        if (this.logSource != -1) {
            size += CodedOutputWriter.computeInt32Size(4, this.logSource);
        }
        return size;
    }
    
    @Override
    public final MessageNano mergeFrom(final CodedInputReader codedInputReader) {
        while (true) {
            // A tag is (field number << 3) | wire type: 10, 18 and 26 are fields 1 to 3 as
            // length-delimited strings, and 32 is field 4 as a varint.
            final int tag = codedInputReader.readTag();
            switch (tag) {
                // Unknown tags are skipped; if skipField returns false, control falls into case 0
                // and parsing stops.
                default: {
                    if (codedInputReader.skipField(tag)) {
                        continue;
                    }
                }
                // Tag 0 signals end of input.
                case 0:
                    break;
                case 10: {
                    this.packageName = codedInputReader.readString();
                    continue;
                }
                case 18: {
                    this.accountName = codedInputReader.readString();
                    continue;
                }
                case 26: {
                    this.logTag = codedInputReader.readString();
                    continue;
                }
                case 32: {
                    this.logSource = codedInputReader.readInt32();
                    continue;
                }
            }
            break;
        }
        return this;
    }
}
