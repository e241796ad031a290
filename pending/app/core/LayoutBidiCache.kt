/*
 * Splits the layout's text into newline-terminated paragraphs once, then lazily builds and caches
 * a java.text.Bidi for each paragraph. getCursorX uses the layout's own horizontal positions
 * except at an inner line boundary. There it trims trailing whitespace, derives a line Bidi from
 * the paragraph's, orders the runs visually, and picks either a line edge or the adjoining visual
 * run's start or end. Paragraph indices come from a binary search over the stored end offsets.
 */
package app.core

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

public class LayoutBidiCache(
    private val layout: Layout
) {

    /**
     * Exclusive end offset of each paragraph in ascending order, each just after a '\n' or at the
     * text length: "ab\ncd" gives [3, 5], "ab\n" gives only [3], and empty text gives [0], so
     * there is always at least one paragraph.
     */
    private val paragraphEnds: ArrayList<Int>

    private val bidiCache: ArrayList<Bidi?>

    /**
     * Records which paragraphs have been computed, so a cached null result is told apart from a
     * paragraph not yet examined.
     */
    private val cachedFlags: BooleanArray

    /**
     * Scratch array reused across getParagraphBidi calls, and replaced when a longer paragraph
     * needs a bigger one.
     */
    private var charBuffer: CharArray? = null

    init {
        val ends = ArrayList<Int>()
        var nextStart = 0
        do {
            val nextNewline = layout.text.indexOf('\n', nextStart)
            nextStart = if (nextNewline < 0) {
                layout.text.length
            } else {
                nextNewline + 1
            }
            ends += nextStart
        } while (nextStart < layout.text.length)
        paragraphEnds = ends

        bidiCache = ArrayList<Bidi?>(paragraphEnds.size).apply {
            repeat(paragraphEnds.size) { add(null) }
        }

        cachedFlags = BooleanArray(paragraphEnds.size)
    }


    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        if (cachedFlags[paragraphIndex]) return bidiCache[paragraphIndex]
        val paragraphStart = getParagraphStart(paragraphIndex)
        val paragraphEnd = paragraphEnds[paragraphIndex]
        val paragraphLength = paragraphEnd - paragraphStart
        val chars = charBuffer.let { c ->
            if (c != null && c.size >= paragraphLength) c else CharArray(paragraphLength)
        }
        TextUtils.getChars(layout.text, paragraphStart, paragraphEnd, chars, 0)
        // A paragraph that needs no bidi processing, or whose Bidi has a single run, is cached as
        // null, and getCursorX handles it like a one-run line.
        val bidi = if (Bidi.requiresBidi(chars, 0, paragraphLength)) {
            val baseDirection = if (layout.getParagraphDirection(
                    layout.getLineForOffset(getParagraphStart(paragraphIndex))
                ) == Layout.DIR_RIGHT_TO_LEFT
            ) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }
            val b = Bidi(chars, 0, null, 0, paragraphLength, baseDirection)
            if (b.runCount == 1) null else b
        } else null
        bidiCache[paragraphIndex] = bidi
        cachedFlags[paragraphIndex] = true
        // A buffer that a Bidi was built from is not kept for reuse
        charBuffer = if (bidi != null) {
            if (chars === charBuffer) null else charBuffer
        } else chars
        return bidi
    }


    fun getOffsetX(
        offset: Int,
        after: Boolean
    ): Float {
        val lineIndex = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(lineIndex)
        // The offset is clamped to its line's end, and after selects the primary horizontal,
        // otherwise the secondary one.
        return if (after) layout.getPrimaryHorizontal(offset.coerceAtMost(lineEnd))
        else layout.getSecondaryHorizontal(offset.coerceAtMost(lineEnd))
    }


    fun getCursorX(
        offset: Int,
        after: Boolean,
        needsBidi: Boolean
    ): Float {
        if (!needsBidi) return getOffsetX(offset, after)
        return layout.run {
            val lineIndex = lineIndexFor(offset, needsBidi)
            val lineStart = getLineStart(lineIndex)
            val lineEnd = getLineEnd(lineIndex)
            // Only an offset exactly at an inner line boundary needs the run analysis below, while
            // offsets inside a line, at 0 or at the text length use getOffsetX.
            if (offset != lineStart && offset != lineEnd) return@run getOffsetX(
                offset,
                after
            )
            if (offset == 0 || offset == text.length) return@run getOffsetX(offset, after)

            var isRtlParagraph =
                getParagraphDirection(getLineForOffset(getParagraphStart(findParagraphIndex(
                    offset,
                    needsBidi
                )))) == Layout.DIR_RIGHT_TO_LEFT

            val lineEndWithoutWhitespace = skipTrailingWhitespace(lineEnd, lineStart)
            // needsBidi is always true at this point, so an offset equal to a paragraph end
            // resolves to the paragraph it ends.
            val paragraphIndex = findParagraphIndex(offset = offset, after = needsBidi)
            val lineOffset = lineStart - getParagraphStart(paragraphIndex)
            val lineLimit = lineEndWithoutWhitespace - getParagraphStart(paragraphIndex)
            // Line Bidi offsets are relative to the paragraph: a line from 12 to 20, trimmed to
            // 18, in a paragraph starting at 10 gives createLineBidi(2, 8).
            val bidi = getParagraphBidi(paragraphIndex)?.createLineBidi(lineOffset, lineLimit)
            if (bidi == null || bidi.runCount == 1) {
                val isRtlRun = isRtlCharAt(lineStart)
                // With one run, the flag flips when after is set or when the run's direction
                // matches the paragraph's. The cursor then goes to the left edge if the flag is
                // true at a line start or false at a line end, and to the right edge otherwise.
                if (after || isRtlParagraph == isRtlRun) {
                    isRtlParagraph = !isRtlParagraph
                }
                return@run if (if (offset == lineStart) isRtlParagraph else !isRtlParagraph) {
                    getLineLeft(lineIndex)
                } else {
                    getLineRight(lineIndex)
                }
            }
            val runs = Array(bidi.runCount) { i ->
                LineRun(
                    bidi.getRunStart(i) + lineStart,
                    bidi.getRunLimit(i) + lineStart,
                    bidi.getRunLevel(i).and(1) == 1
                )
            }
            val levels = ByteArray(bidi.runCount) { idx -> bidi.getRunLevel(idx).toByte() }
            // Puts the runs into visual order
            Bidi.reorderVisually(
                levels,
                0,
                runs,
                0,
                runs.size
            )

            if (offset == lineStart) {
                // index is the visual position of the run starting at the line start. At a visual
                // end the line edge is used; otherwise the start of the left neighbour (flag set)
                // or right neighbour is used.
                val index = runs.indexOfFirst { it.start == offset }
                val run = runs[index]
                if (after || isRtlParagraph == run.isRtl) {
                    isRtlParagraph = !isRtlParagraph
                }

                if (index == 0 && isRtlParagraph) {
                    return@run getLineLeft(lineIndex)
                }
                if (index == runs.lastIndex && !isRtlParagraph) {
                    return@run getLineRight(lineIndex)
                }
                return@run if (isRtlParagraph) {
                    getPrimaryHorizontal(runs[index - 1].start)
                } else {
                    getPrimaryHorizontal(runs[index + 1].start)
                }
            } else {
                // An offset past the trimmed end is pulled back onto it so that it can match the
                // end of a run.
                val adjustedOffset =
                    if (offset > lineEndWithoutWhitespace) {
                        skipTrailingWhitespace(offset, lineStart)
                    } else offset
                val index = runs.indexOfFirst { it.end == adjustedOffset }
                val run = runs[index]
                if (!after && isRtlParagraph != run.isRtl) {
                    isRtlParagraph = !isRtlParagraph
                }

                if (index == 0 && isRtlParagraph) {
                    return@run getLineLeft(lineIndex)
                }
                if (index == runs.lastIndex && !isRtlParagraph) {
                    return@run getLineRight(lineIndex)
                }
                return@run if (isRtlParagraph) {
                    getPrimaryHorizontal(runs[index - 1].end)
                } else {
                    getPrimaryHorizontal(runs[index + 1].end)
                }
            }
        }
    }


    private fun findParagraphIndex(offset: Int, after: Boolean): Int {
        // An exact match means the offset ends a paragraph and starts the next one, hence the +1;
        // otherwise the insertion point is used. For ends [3, 5], offset 4 gives 1, and offset 3
        // gives 1, or 0 when after is set.
        val index = paragraphEnds.binarySearch(offset).let { if (it >= 0) it + 1 else -it - 1 }
        return if (after && index > 0 && offset == paragraphEnds[index - 1]) {
            index - 1
        } else {
            index
        }
    }


    private fun getParagraphStart(paragraphIndex: Int): Int =
        if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]


    private fun skipTrailingWhitespace(offset: Int, byLimit: Int): Int {
        var currentOffset = offset
        // Walks back while the character before currentOffset is a space, a newline or one of the
        // listed Unicode spaces, never going below byLimit; for "ab  " from 4 with limit 0 it
        // returns 2.
        while (currentOffset > byLimit) {
            val char = layout.text[currentOffset - 1]
            // U+2007 (figure space) is not treated as whitespace
            if (char == ' ' || char == '\n' || char == '\u1680' || (char in '\u2000'..'\u200A' && char != '\u2007') || char == '\u205F' || char == '\u3000') {
                currentOffset--
                continue
            }
            break
        }
        return currentOffset
    }

}
