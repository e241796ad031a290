/*
 * Finds text segments between BreakIterator boundaries: nextSegment moves forward from offset to a
 * boundary and spans to the next one, while previousSegment moves back to a boundary and spans
 * from the one before it. impl must be assigned and setText called first, which keeps the base
 * text and impl in step.
 */
package app.core

import java.text.BreakIterator

public class TextBoundaryIterator : SegmentFinderBase() {
    public lateinit var impl: BreakIterator

    public override fun nextSegment(offset: Int): IntArray? {
        val text = requireText()
        val length = text.length
        // Returns null for empty text or an offset at or past the end, and a negative offset
        // starts at 0; with a word iterator on "ab cd" and offset 1, the loop stops at 2 and
        // getRange gets 2 and 3.
        if (length <= 0 || offset >= length) return null

        var adjustedOffset = offset.coerceAtLeast(0)
        var boundaryStart: Int
        while (true) {
            boundaryStart = adjustedOffset
            if (impl.isBoundary(boundaryStart)) break
            adjustedOffset = impl.following(boundaryStart)
            if (adjustedOffset == -1) return null
        }

        val boundaryEnd = impl.following(boundaryStart).takeIf { it != -1 } ?: return null
        return getRange(boundaryStart, boundaryEnd)
    }

    public override fun previousSegment(offset: Int): IntArray? {
        val text = requireText()
        val length = text.length
        if (length <= 0 || offset <= 0) return null

        var adjustedOffset = offset.coerceAtMost(length)
        while (true) {
            if (impl.isBoundary(adjustedOffset)) break
            adjustedOffset = impl.preceding(adjustedOffset)
            if (adjustedOffset == -1) return null
        }

        val boundaryStart = impl.preceding(adjustedOffset).takeIf { it != -1 } ?: return null
        return getRange(boundaryStart, adjustedOffset)
    }

    public fun setText(text: String) {
        this.text = text
        impl.setText(text)
    }

    public companion object {
        public var instance: TextBoundaryIterator? = null
    }
}
