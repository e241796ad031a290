/*
 * Reader whose read and close both throw AssertionError on every call, so any use of it fails.
 */
package app.core;

import java.io.Reader;

public final class FailingReader extends Reader {
    @Override
    public void close() {
        throw new AssertionError();
    }

    @Override
    public int read(final char[] buffer, final int offset, final int length) {
        throw new AssertionError();
    }
}
