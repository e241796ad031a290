/*
 * Writes unsigned numbers whose bits arrive in signed types, reinterpreting each as its unsigned
 * counterpart before printing. writeAsString chooses a quoted string or a raw token; for example a
 * Byte of -1 prints as "255" or 255.
 */
package app.core

class QuotedUnsignedWriter(
    writer: Composer2,
    val writeAsString: Boolean
) : UnsignedWriter(writer) {

    override fun resolveUByte(value: Byte) {
        val string = value.toUByte().toString()
        if (writeAsString) writeQuoted(string) else writeRaw(string)
    }

    override fun resolveUInt(value: Int) {
        val string = value.toUInt().toString()
        if (writeAsString) writeQuoted(string) else writeRaw(string)
    }

    override fun resolveULong(value: Long) {
        val string = value.toULong().toString()
        if (writeAsString) writeQuoted(string) else writeRaw(string)
    }

    override fun resolveUShort(value: Short) {
        val string = value.toUShort().toString()
        if (writeAsString) writeQuoted(string) else writeRaw(string)
    }
}
