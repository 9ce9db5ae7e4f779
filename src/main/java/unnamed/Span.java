package unnamed;

/**
 * A message whose contents nothing reads; every field is skipped.
 */
public final class Span extends ProtoMessage {
    @Override
    public final ProtoMessage mergeFrom(CodedInputReader input) {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag)) return this;
        }
    }

    public Span() {
        cachedSize = -1;
    }
}
