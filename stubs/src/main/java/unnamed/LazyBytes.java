// Stand-in for the Play Services client's certificate table entry whose bytes are made on use.
package unnamed;

abstract class LazyBytes extends ByteDecoder {
    LazyBytes(byte[] prefix) {
        super(prefix);
    }

    protected abstract byte[] createBytes();

    @Override
    final byte[] getBytes() {
        return createBytes();
    }
}
