/*
 * Wraps a byte source, records the exception from a failed read, and rethrows it unchanged so the
 * caller sees the same failure.
 */
package app.core;

public final class ExceptionCapturingSource extends ForwardingByteSource {
    public Exception lastError;

    public ExceptionCapturingSource(ByteSource source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            try {
                return super.read(sink, byteCount);
            } catch (Exception e) {
                // Only the latest failure is kept, and a later successful read does not clear it.
                this.lastError = e;
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without a throws clause on read().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
