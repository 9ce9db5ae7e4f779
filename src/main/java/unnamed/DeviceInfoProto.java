package unnamed;

/**
 * Fields equal to their defaults (0 or "") are not written.
 */
public final class DeviceInfoProto extends MessageNano {
  public int platform;
  public int sdkVersion;
  public String deviceName;
  public int density;
  public int scale;

  public DeviceInfoProto() {
    this.platform = 0;
    this.sdkVersion = 0;
    this.deviceName = "";
    this.density = 0;
    this.scale = 0;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if (this.platform != 0) {
      // Tags: field 1 varint = 8, 2 = 16, string 3 = 26, fixed32 4 = 37, 5 = 45.
      output.writeInt32(1, this.platform);
    }
    if (0 != this.sdkVersion) {
      output.writeInt32(2, this.sdkVersion);
    }
    if (!this.deviceName.equals("")) {
      output.writeString(3, this.deviceName);
    }
    if (0 != this.density) {
      output.writeFixed32(4, this.density);
    }
    if (0 != this.scale) {
      output.writeFixed32(5, this.scale);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();
    if (this.platform != 0) {
      size += CodedOutputWriter.computeInt32Size(1, this.platform);
    }
    if (0 != this.sdkVersion) {
      size += CodedOutputWriter.computeInt32Size(2, this.sdkVersion);
    }
    if (!this.deviceName.equals("")) {
      size += CodedOutputWriter.computeStringSize(3, this.deviceName);
    }
    if (0 != this.density) {
      final int densityValue = this.density;
      // A fixed32 value always takes 4 bytes, so the value itself is not needed for the size.
      size += CodedOutputWriter.computeTagSize(4) + 4;
    }
    if (0 != this.scale) {
      final int scaleValue = this.scale;
      size += CodedOutputWriter.computeTagSize(5) + 4;
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        // An unknown tag is skipped; when skipField returns false, control falls through to case 0
        // and stops reading.
        default: {
          if (input.skipField(tag)) {
            continue;
          }
        }
        case 0:
          break;
        case 8: {
          this.platform = input.readInt32();
          continue;
        }
        case 16: {
          this.sdkVersion = input.readInt32();
          continue;
        }
        case 26: {
          this.deviceName = input.readString();
          continue;
        }
        case 37: {
          this.density = input.readFixed32();
          continue;
        }
        case 45: {
          this.scale = input.readFixed32();
          continue;
        }
      }
      break;
    }
    return this;
  }
}
