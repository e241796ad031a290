/*
 * getDefaultBufferSize() returns the fixed size 512 on every call.
 */
package app.core;

public abstract class BufferDefaults {
    public static int getDefaultBufferSize() {
        return 512;
    }
}
