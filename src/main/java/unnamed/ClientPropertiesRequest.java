package unnamed;

/**
 * The client properties sent with request 62. Strings, omitted when empty: 1 clientName,
 * 2 clientType, 3 sdkVersion, 4 versionCode, 5 mccMnc, 6 simCountryIso; 7 enabled (bool, omitted
 * when false).
 */
public final class ClientPropertiesRequest extends ProtoMessage {
    public String clientName = "";
    public String clientType = "";
    public String sdkVersion = "";
    public String versionCode = "";
    public String mccMnc = "";
    public String simCountryIso = "";
    public boolean enabled = false;

    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    clientName = input.readString();
                    break;
                case 18:
                    clientType = input.readString();
                    break;
                case 26:
                    sdkVersion = input.readString();
                    break;
                case 34:
                    versionCode = input.readString();
                    break;
                case 42:
                    mccMnc = input.readString();
                    break;
                case 50:
                    simCountryIso = input.readString();
                    break;
                case 56:
                    enabled = input.readBool();
                    break;
                default:
                    if (!input.skipField(tag)) return this;
            }
        }
    }

    public ClientPropertiesRequest() {
        cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) throws CodedException {
        if (!clientName.isEmpty()) output.writeString(1, clientName);
        if (!clientType.isEmpty()) output.writeString(2, clientType);
        if (!sdkVersion.isEmpty()) output.writeString(3, sdkVersion);
        if (!versionCode.isEmpty()) output.writeString(4, versionCode);
        if (!mccMnc.isEmpty()) output.writeString(5, mccMnc);
        if (!simCountryIso.isEmpty()) output.writeString(6, simCountryIso);
        if (enabled) output.writeBool(7, enabled);
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!clientName.isEmpty()) size += CodedOutputWriter.computeStringSize(1, clientName);
        if (!clientType.isEmpty()) size += CodedOutputWriter.computeStringSize(2, clientType);
        if (!sdkVersion.isEmpty()) size += CodedOutputWriter.computeStringSize(3, sdkVersion);
        if (!versionCode.isEmpty()) size += CodedOutputWriter.computeStringSize(4, versionCode);
        if (!mccMnc.isEmpty()) size += CodedOutputWriter.computeStringSize(5, mccMnc);
        if (!simCountryIso.isEmpty()) size += CodedOutputWriter.computeStringSize(6, simCountryIso);
        if (enabled) size += CodedOutputWriter.computeTagSize(7) + 1;
        return size;
    }
}
