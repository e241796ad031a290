/*
 * Discards written bytes by skipping them in the source; flush and close do nothing.
 */
package app.core

class NullSink : Sink {
    override fun write(
        source: Buffer2,
        byteCount: Long,
    ) {
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun timeout(): IoTimeout {
        return IoTimeout.NONE
    }

    override fun close() {
    }
}
