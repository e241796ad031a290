/*
 * Edit command that writes text over the current composition, or over the selection when there is
 * none. It then marks the written range as the new composition and collapses the selection to a
 * cursor placed relative to it.
 */
package app.core

/**
 * Replace the currently composing text with the given [composingText].
 *
 * @param text The composition string text.
 * @param newCursorPosition The new cursor position around the text.
 */
class SetComposingTextCommand(text: String, private val newCursorPosition: Int) : EditCommand {
    private val composingText = AnnotatedString(text)

    override fun apply(buffer: EditingBuffer) {
        val compositionStart = buffer.compositionStart
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, composingText.text)
            // Empty text sets no composition range.
            if (composingText.text.isNotEmpty()) {
                buffer.setComposition(compositionStart, compositionStart + composingText.text.length)
            }
        } else {
            val selectionStart = buffer.selectionStart
            buffer.replace(selectionStart, buffer.selectionEnd, composingText.text)
            if (composingText.text.isNotEmpty()) {
                buffer.setComposition(selectionStart, selectionStart + composingText.text.length)
            }
        }

        // A non-collapsed selection gives -1 here, so a newCursorPosition of 1 yields -1, which is
        // coerced to 0.
        val cursor = if (buffer.selectionStart == buffer.selectionEnd) buffer.selectionEnd else -1
        // With cursor 10 and text "abc", 1 keeps 10, 0 gives 7 and -1 gives 6.
        val newCursor = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - composingText.text.length
        }
        val newCursorCoerced = newCursor.coerceIn(0, buffer.text.length)

        buffer.setSelection(newCursorCoerced, newCursorCoerced)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        // Equality and hashCode use only the plain text and the cursor position.
        if (composingText.text != other.composingText.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return composingText.text.hashCode() * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${composingText.text}', " +
            "newCursorPosition=$newCursorPosition)"
    }
}
