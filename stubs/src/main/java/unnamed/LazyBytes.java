// Stand-in for the Play Services client's certificate table entry whose bytes are made once, on first use.
package unnamed;

abstract class LazyBytes extends ByteDecoder {
    private byte[] bytes;

    LazyBytes(byte[] prefix) {
        super(prefix);
    }

    protected abstract byte[] createBytes();

    @Override
    final synchronized byte[] getBytes() {
        if (bytes == null) {
            bytes = createBytes();
        }
        return bytes;
    }
}
