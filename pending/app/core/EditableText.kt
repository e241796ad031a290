/*
 * Keeps the content as a base string plus a GapBuffer for an edited window of it, so nearby edits
 * go into the buffer. An edit outside the window flattens everything into text and opens a new
 * window. length and toString join the untouched prefix and suffix of text with the buffer
 * contents.
 */
package app.core

/**
 * Text whose recent edits are kept in a [GapBuffer] that covers the edited region.
 */
internal class EditableText {

    private var gapBuffer: GapBuffer? = null
    private var text = ""
    /**
     * bufferStart and bufferEnd bound the slice of text that the buffer replaces, with the end
     * exclusive. Both are -1 whenever gapBuffer is null.
     */
    private var bufferStart = -1
    private var bufferEnd = -1

    fun replace(start: Int, end: Int, text: String) {
        require(start <= end) {
            "start index must be less than or equal to end index: $start > $end"
        }

        require(start >= 0) { "start must be non-negative, but was $start" }

        if (gapBuffer == null) {
            // Example: inserting 200 characters gives max(255, 328) = 328, which leaves room for
            // both 64-character context slices.
            val newCapacity = 255.coerceAtLeast(128 + text.length)
            val newBuffer = CharArray(newCapacity)

            val cursor = start
            val leftCopyLen = (cursor).coerceAtMost(64)
            val rightCopyLen = (this.text.length - end).coerceAtMost(64)
            this.text.toCharArray(newBuffer, 0, cursor - leftCopyLen, cursor)
            this.text.toCharArray(
                newBuffer,
                newCapacity - rightCopyLen,
                end,
                end + rightCopyLen
            )
            text.toCharArray(newBuffer, leftCopyLen, 0, text.length)

            gapBuffer = GapBuffer(newBuffer, leftCopyLen + text.length, newCapacity - rightCopyLen)
            bufferStart = cursor - leftCopyLen
            // Example: on 1000 characters, replace(500, 510, "abc") buffers 64 + 3 + 64 = 131
            // characters for text[436, 574). length() then gives 1000 - 138 + 131 = 993.
            bufferEnd = end + rightCopyLen
            return
        }

        // Step 1: Move gap to the cursor place and remove.
        val cursor = start - bufferStart
        val endDiff = end - bufferStart
        // The recursive call always takes the null-buffer branch above, so it recurses at most
        // once.
        if (cursor < 0 || endDiff > gapBuffer!!.length()) {
            this.text = toString()
            gapBuffer = null
            bufferStart = -1
            bufferEnd = -1
            replace(start, end, text)
            return
        }

        // The argument is the net size change, inserted length minus removed length, and is
        // negative for shrinking edits.
        gapBuffer!!.expandGap(text.length - (endDiff - cursor))
        gapBuffer!!.moveGap(cursor, endDiff)
        text.toCharArray(
            gapBuffer!!.array,
            gapBuffer!!.gapStart,
            0,
            text.length
        )
        gapBuffer!!.gapStart += text.length
    }

    fun length(): Int {
        val buffer = gapBuffer ?: return this.text.length
        return this.text.length - (bufferEnd - bufferStart) + buffer.length()
    }

    /**
     * Convert to String instance by applying all buffer updates.
     */
    override fun toString(): String {
        if (gapBuffer == null) {
            return text
        }

        return buildString {
            append(text, 0, bufferStart)
            gapBuffer!!.appendTo(this)
            append(text, bufferEnd, text.length)
        }
    }
}
