package unnamed;

final class RouteProtoParser implements ResponseParser {
	@Override
	public final ProtoMessage parse(final byte[] content) {
		// Decodes the response bytes into a new ContainerMessage2.
		return ProtoMessage.mergeFrom(new ContainerMessage2(), content);
	}
}
