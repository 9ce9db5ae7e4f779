package unnamed;

final class RouteProtoParser implements ResponseParser {
	@Override
	public final ProtoMessage parse(final byte[] content) {
		// Decodes the response bytes into a new RouteSearchResponse.
		return ProtoMessage.mergeFrom(new RouteSearchResponse(), content);
	}
}
