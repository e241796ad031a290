/*
 * Holds a byte buffer and a table window that subclasses fill in. The constructor creates the
 * shared TextCodec once, if it is still null.
 */
package app.core;

import java.nio.ByteBuffer;

public abstract class ShortReaderBase {
    public int position;
    public ByteBuffer buffer;
    public int vtableStart;
    public int vtableSize;

    public ShortReaderBase() {
        if (TextCodec.instance == null) {
            TextCodec.instance = new TextCodec();
        }
    }

    public final int fieldOffset(int index) {
        // The index is a byte offset passed to an absolute getShort. With a vtableSize of 8, an
        // index of 4 reads the short at vtableStart + 4, while 8 or more gives 0.
        if (index < this.vtableSize) {
            return (int) this.buffer.getShort(this.vtableStart + index);
        }
        return 0;
    }
}
