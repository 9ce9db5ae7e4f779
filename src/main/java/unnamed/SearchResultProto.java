/*
 * Hand-serialized protobuf message for a search result: index and type are int32 varints, name is
 * a string, and latE6 and lngE6 are fixed32. A field holding its default, 0 or "", is never
 * written. It reads back as that default because the constructor sets it.
 */
package unnamed;

public final class SearchResultProto extends MessageNano {
  public int index;
  public int type;
  public String name;
  public int latE6;
  public int lngE6;

  public SearchResultProto() {
    this.index = 0;
    this.type = 0;
    this.name = "";
    this.latE6 = 0;
    this.lngE6 = 0;
    this.cachedSize = -1;
  }

  @Override
  public final void writeTo(final CodedOutputWriter output) throws CodedException {
    if (this.index != 0) {
      output.writeInt32(1, this.index);
    }
    if (0 != this.type) {
      output.writeInt32(2, this.type);
    }
    if (!this.name.equals("")) {
      output.writeString(3, this.name);
    }
    if (0 != this.latE6) {
      // fixed32 always takes four bytes, which computeSize adds to the tag size.
      output.writeFixed32(4, this.latE6);
    }
    if (0 != this.lngE6) {
      output.writeFixed32(5, this.lngE6);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSize() {
    int size = super.computeSize();
    if (this.index != 0) {
      size += CodedOutputWriter.computeInt32Size(1, this.index);
    }
    if (0 != this.type) {
      size += CodedOutputWriter.computeInt32Size(2, this.type);
    }
    if (!this.name.equals("")) {
      size += CodedOutputWriter.computeStringSize(3, this.name);
    }
    if (0 != this.latE6) {
      size += CodedOutputWriter.computeTagSize(4) + 4;
    }
    if (0 != this.lngE6) {
      size += CodedOutputWriter.computeTagSize(5) + 4;
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        default: {
          // Unknown tags are skipped; when skipField returns false, control falls into case 0 and
          // parsing ends.
          if (input.skipField(tag)) {
            continue;
          }
        }
        case 0:
          break;
        // 8 and 16 are fields 1 and 2 as varints, (n << 3) | 0; 26 is field 3, length-delimited.
        case 8: {
          this.index = input.readInt32();
          continue;
        }
        case 16: {
          this.type = input.readInt32();
          continue;
        }
        case 26: {
          this.name = input.readString();
          continue;
        }
        // 37 is (4 << 3) | 5, field 4 with the fixed32 wire type; 45 is field 5.
        case 37: {
          this.latE6 = input.readFixed32();
          continue;
        }
        case 45: {
          this.lngE6 = input.readFixed32();
          continue;
        }
      }
      break;
    }
    return this;
  }
}
