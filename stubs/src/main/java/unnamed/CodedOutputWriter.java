// Stand-in for the protobuf-nano runtime's writer of the protocol buffer wire format.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class CodedOutputWriter {
    private final byte[] buffer;
    private int position;

    public CodedOutputWriter(byte[] buffer) {
        this.buffer = buffer;
    }

    public void checkNoSpaceLeft() {
        if (position != buffer.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public void writeInt32(int fieldNumber, int value) throws CodedException {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public void writeInt(int fieldNumber, int value) throws CodedException {
        writeInt32(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws CodedException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws CodedException {
        writeTag(fieldNumber, 2);
        // String.getBytes turns an unpaired surrogate into a replacement byte, where
        // protobuf-nano's own UTF-8 encoder throws IllegalArgumentException;
        // computeStringSizeNoTag counts the same way, so the size written still matches the bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeMessage(int fieldNumber, MessageNano value) throws CodedException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.getCachedSize());
        value.writeTo(this);
    }

    public void writeFixed32(int fieldNumber, int value) throws CodedException {
        writeTag(fieldNumber, 5);
        writeRawLittleEndian32(value);
    }

    public void writeFloat(int fieldNumber, float value) throws CodedException {
        writeFixed32(fieldNumber, Float.floatToIntBits(value));
    }

    public void writeDouble(int fieldNumber, double value) throws CodedException {
        writeTag(fieldNumber, 1);
        long bits = Double.doubleToLongBits(value);
        writeRawLittleEndian32((int) bits);
        writeRawLittleEndian32((int) (bits >>> 32));
    }

    public void writeInt32NoTag(int value) throws CodedException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt64(int fieldNumber, long value) throws CodedException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeRawVarint32(int value) throws CodedException {
        writeRawVarint64(value & 0xffffffffL);
    }

    private void writeRawVarint64(long value) {
        while ((value & ~0x7fL) != 0) {
            writeRawByte((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeTag(int fieldNumber, int wireType) {
        writeRawVarint32(fieldNumber << 3 | wireType);
    }

    private void writeRawLittleEndian32(int value) {
        for (int i = 0; i < 4; i++) {
            writeRawByte(value >>> (8 * i));
        }
    }

    private void writeRawBytes(byte[] bytes) {
        if (bytes.length > buffer.length - position) {
            // Running out of room throws CodedException here, as writeRawByte also does, while
            // protobuf-nano throws its OutOfSpaceException, an IOException.
            throw new CodedException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeRawByte(int value) {
        if (position == buffer.length) {
            throw new CodedException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        int n = 1;
        while ((value & ~0x7fL) != 0) {
            n++;
            value >>>= 7;
        }
        return computeTagSize(fieldNumber) + n;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeIntSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeStringSize(String value) {
        return computeStringSizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeRawVarint32Size(int value) {
        int size = 1;
        while ((value & ~0x7f) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
