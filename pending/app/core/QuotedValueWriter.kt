package app.core

/**
 * A [ValueWriter] that optionally writes string values unquoted.
 */
internal class QuotedValueWriter(
        /** Underlying [Writer] to which the data is getting written to */
        writer: Writer,
        /** Flag indicating if the quotes should be written around string */
        private val quoted: Boolean
) : ValueWriter(writer) {

    /**
     * In unquoted mode the text goes straight to write(), skipping the quoting path of
     * writeString.
     */
    override fun writeString(value: String) {
        if (quoted) {
            super.writeString(value)
        } else {
            write(value)
        }
    }
}
