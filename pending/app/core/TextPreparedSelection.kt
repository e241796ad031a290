/*
 * Moves a cursor across a TextContent, where the cursor is kept as a packed Long in selection and
 * read from its low 32 bits. New positions are written through setSelection. Lookups through
 * layoutResult convert offsets with offsetMapping into the layout's space and back, and they yield
 * null or are skipped when no layout is present. Every move method clears selectionState.cachedX
 * and does nothing on empty text. getVerticalMoveOffset refills cachedX only when it is null, so
 * only consecutive vertical lookups share one horizontal position.
 */
package app.core

import androidx.compose.ui.text.style.ResolvedTextDirection

abstract class TextPreparedSelection<T>(
    @JvmField val text: TextContent,

    // The initial selection used to initialize the current selection.
    @JvmField val initialSelection: Long,

    // The text layout. It may be null, in which case layout-based moves do nothing.
    @JvmField val layoutResult: androidx.compose.ui.text.h?,

    @JvmField val offsetMapping: OffsetTranslator,

    @JvmField val selectionState: SelectionCache
) {
    // The working copy of the current pointing cursor, which could be moving.
    @JvmField
    var selection: Long = initialSelection

    // The original text.
    @JvmField
    val originalText: TextContent = text

    /**
     * Takes the larger end of the selection, converts it, passes it through layoutResult.f and
     * then e, and maps the result back; moveToLineStart uses it.
     */
    fun getLineEndOffset(): Int? = layoutResult?.let {
        val offset = TextRangeUtils.max(selection)
        offsetMapping.toOriginal(
            it.e(
                it.f(offsetMapping.toTransformed(offset)),
                true
            )
        )
    }

    /**
     * Follows the same path from the smaller end of the selection, going through i instead of e;
     * moveToLineEnd uses it.
     */
    fun getLineStartOffset(): Int? = layoutResult?.let {
        val offset = TextRangeUtils.min(selection)
        offsetMapping.toOriginal(it.i(it.f(offsetMapping.toTransformed(offset))))
    }

    /**
     * Returns the text length once the cursor reaches it. Otherwise it reads the low half of
     * layout.l at the cursor, clamped to the last index, and steps forward until that half exceeds
     * the cursor. For example, cursor 2 with a low half of 2 retries at 3. moveDown uses the
     * result.
     */
    @Suppress("RedundantNullableReturnType")
    fun getNextWordOffset(): Int? {
        val layout = layoutResult ?: return null
        var current = getSelectionStartOffset()

        while (true) {
            val end = if (current >= text.text.length) {
                text.text.length
            } else {
                val wordBoundary =
                    layout.l(current.coerceAtMost(originalText.text.length - 1))
                val wordEnd = (wordBoundary and 0xffffffffL).toInt()
                if (wordEnd <= current) {
                    // No progress from this position; step forward and retry.
                    current++
                    continue
                }
                offsetMapping.toOriginal(wordEnd)
            }
            return end
        }
    }

    /**
     * Mirrors getNextWordOffset using the high half and stepping back; a cursor at 0 or below
     * gives 0. moveUp uses the result.
     */
    @Suppress("RedundantNullableReturnType")
    fun getPreviousWordOffset(): Int? {
        val layout = layoutResult ?: return null
        var current = getSelectionStartOffset()
        while (true) {
            val start = if (current <= 0) {
                0
            } else {
                val wordBoundary =
                    layout.l(current.coerceAtMost(originalText.text.length - 1))
                val wordStart = (wordBoundary shr 32).toInt()
                if (wordStart >= current) {
                    // No progress from this position; step back and retry.
                    current--
                    continue
                }
                offsetMapping.toOriginal(wordStart)
            }
            return start
        }
    }

    /**
     * A null layout never yields Rtl, so it counts as left to right.
     */
    val isLtr: Boolean
        get() = layoutResult?.j(getSelectionStartOffset()) != ResolvedTextDirection.Rtl

    fun getSelectionStartOffset(): Int =
        offsetMapping.toTransformed((selection and 0xffffffffL).toInt())

    /**
     * Returns an offset lineDiff lines from the cursor without changing selection, reusing cachedX
     * across calls until a move clears it.
     */
    fun getVerticalMoveOffset(
        targetLayout: androidx.compose.ui.text.h,
        lineDiff: Int
    ): Int {
        val currentCursor = getSelectionStartOffset()
        // Keep the horizontal distance from the previous position.
        if (selectionState.cachedX == null) {
            selectionState.cachedX = targetLayout.c(currentCursor).a
        }

        val targetLine = targetLayout.f(currentCursor) + lineDiff
        if (targetLine < 0) return 0
        val lineCount = targetLayout.b.f
        if (targetLine >= lineCount) return originalText.text.length

        val endOffset = targetLayout.b.b(targetLine)
        val targetOffset = selectionState.cachedX!!
        // When the remembered position lies beyond the line's edge for the current direction, the
        // result comes from e on that line. Otherwise the position is packed with endOffset - 1
        // and resolved through targetLayout.b.e.
        return if ((isLtr && targetOffset.toFloat() >= targetLayout.h(targetLine)) ||
            (!isLtr && targetOffset.toFloat() <= targetLayout.g(targetLine))
        ) {
            targetLayout.e(targetLine, true)
        } else {
            val offset = targetLayout.b.e(
                EmptyCheck.packOffset(
                    targetOffset.toFloat(),
                    endOffset - 1
                )
            )
            offsetMapping.toOriginal(offset)
        }
    }

    /**
     * In left-to-right text this delegates to moveToNextWord, and in right-to-left text to
     * moveToPreviousWord; moveRight does the reverse.
     */
    fun moveLeft() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            if (isLtr) {
                moveToNextWord()
            } else {
                moveToPreviousWord()
            }
        }
    }

    fun moveRight() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            if (isLtr) {
                moveToPreviousWord()
            } else {
                moveToNextWord()
            }
        }
    }

    @Suppress("RedundantNullableReturnType")
    fun moveToPreviousWord() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val previousWord: Int? = EmptyCheck.nextCharIndex(
                (selection and 0xffffffffL).toInt(), originalText.text)
            // A result of -1 leaves the selection unchanged; any other value collapses the
            // selection onto it.
            if (previousWord != -1) setSelection(previousWord!!, previousWord)
        }
    }

    fun moveToNextWordBoundary() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val previousBoundary = EmptyArrays.followingBreak(
                TextRangeUtils.max(selection), originalText.text)
            // When the break equals the current end and text remains, the search repeats one past
            // it: end 5 returning 5 in a 10-character text searches again from 6.
            val previousOffset = if (previousBoundary == TextRangeUtils.max(selection) &&
                previousBoundary != originalText.text.length
            ) {
                // already on a boundary!
                EmptyArrays.followingBreak(previousBoundary + 1, originalText.text)
            } else {
                previousBoundary
            }
            setSelection(previousOffset, previousOffset)
        }
    }

    fun moveDown() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val nextWord = getNextWordOffset()
            if (nextWord != null) {
                setSelection(nextWord, nextWord)
            }
        }
    }

    fun moveToNextWord() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val nextWord: Int? = EmptyCheck.previousCharIndex(
                (selection and 0xffffffffL).toInt(), originalText.text)
            if (nextWord != -1) setSelection(nextWord!!, nextWord)
        }
    }

    fun moveToPreviousWordBoundary() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val previousBoundary = EmptyArrays.precedingBreak(
                TextRangeUtils.min(selection), originalText.text)
            // For example, start 5 returning 5 searches again from 4, while at offset 0 the break
            // is kept.
            val newOffset = if (previousBoundary == TextRangeUtils.min(selection) &&
                previousBoundary != 0
            ) {
                // already on a boundary!
                EmptyArrays.precedingBreak(previousBoundary - 1, originalText.text)
            } else {
                previousBoundary
            }

            setSelection(newOffset, newOffset)
        }
    }

    fun moveUp() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val previousWord = getPreviousWordOffset()
            if (previousWord != null) {
                setSelection(previousWord, previousWord)
            }
        }
    }

    /**
     * Chooses moveUp or moveDown by direction; moveWordRight takes the opposite choice.
     */
    fun moveWordLeft() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            if (isLtr) {
                moveUp()
            } else {
                moveDown()
            }
        }
    }

    fun moveWordRight() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            if (isLtr) {
                moveDown()
            } else {
                moveUp()
            }
        }
    }

    fun moveToEnd() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val length = originalText.text.length
            setSelection(length, length)
        }
    }

    /**
     * Collapses the selection onto getLineEndOffset, leaving it unchanged when there is no layout.
     */
    fun moveToLineStart() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val lineStart = getLineEndOffset()
            if (lineStart != null) {
                setSelection(lineStart, lineStart)
            }
        }
    }

    /**
     * In left-to-right text this goes to moveToLineEnd, and otherwise to moveToLineStart;
     * moveLineEndOrStart swaps them.
     */
    fun moveLineStartOrEnd() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            if (isLtr) {
                moveToLineEnd()
            } else {
                moveToLineStart()
            }
        }
    }

    fun moveLineEndOrStart() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            if (isLtr) {
                moveToLineStart()
            } else {
                moveToLineEnd()
            }
        }
    }

    fun moveToLineEnd() {
        selectionState.cachedX = null

        if (originalText.text.isNotEmpty()) {
            val lineEnd = getLineStartOffset()
            if (lineEnd != null) {
                setSelection(lineEnd, lineEnd)
            }
        }
    }

    /**
     * Keeps the anchor from the high 32 bits of initialSelection and the cursor from the low 32
     * bits of selection. Unlike the moves, it leaves cachedX untouched.
     */
    fun selectAll() {
        if (originalText.text.isNotEmpty()) {
            selection = StringResources.packRange(
                (initialSelection shr 32).toInt(),
                (selection and 0xffffffffL).toInt())
        }
    }

    /**
     * Every caller in this class passes the same value twice, collapsing the selection to a caret.
     */
    fun setSelection(offset: Int, lineNum: Int) {
        selection = StringResources.packRange(offset, lineNum)
    }
}
