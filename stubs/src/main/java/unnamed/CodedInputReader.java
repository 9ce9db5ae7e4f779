// Stand-in for the protobuf-nano runtime's reader of the protocol buffer wire format.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class CodedInputReader {
    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    public CodedInputReader(byte[] data) {
        buffer = data;
        limit = data.length;
    }

    /** Returns the next field's tag, or 0 at the end of the input or of the current limit. */
    public int readTag() {
        if (position >= limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new CodedException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) {
        if (lastTag != value) {
            throw new CodedException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Skips the field of this tag; returns false for an end-group tag. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                while (true) {
                    int inner = readTag();
                    if (inner == 0 || !skipField(inner)) {
                        break;
                    }
                }
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new CodedException("Protocol message tag had invalid wire type.");
        }
    }

    /**
     * Unlike protobuf-nano, which counts nesting and throws once messages nest past its recursion
     * limit (64 by default), this reader reads nested messages to any depth.
     */
    public void readMessage(MessageNano message) {
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        checkLastTagWas(0);
        popLimit(oldLimit);
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public int readInt() {
        return readInt32();
    }

    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    public String readString() {
        int size = readRawVarint32();
        skipRawBytes(size);
        return new String(buffer, position - size, size, StandardCharsets.UTF_8);
    }

    public int readFixed32() {
        skipRawBytes(4);
        int p = position - 4;
        return (buffer[p] & 0xff) | (buffer[p + 1] & 0xff) << 8 | (buffer[p + 2] & 0xff) << 16
                | (buffer[p + 3] & 0xff) << 24;
    }

    public long readFixed64() {
        return readRawLittleEndian64();
    }

    public long readRawLittleEndian64() {
        long low = readFixed32() & 0xffffffffL;
        long high = readFixed32() & 0xffffffffL;
        return low | high << 32;
    }

    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw truncated();
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new CodedException("CodedInputStream encountered a malformed varint.");
    }

    /** Limits reading to the next byteLimit bytes; returns the limit to restore with popLimit. */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw new CodedException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int newLimit = position + byteLimit;
        if (newLimit > limit) {
            throw truncated();
        }
        int oldLimit = limit;
        limit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return limit - position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Sets the position with no bounds check, whereas protobuf-nano throws
     * IllegalArgumentException for a negative position or one past the current position.
     */
    public void rewindToPosition(int newPosition) {
        position = newPosition;
    }

    private void skipRawBytes(int size) {
        if (size < 0 || size > limit - position) {
            throw truncated();
        }
        position += size;
    }

    private static CodedException truncated() {
        return new CodedException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
