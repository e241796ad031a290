/*
 * Finds the segment after or before a text offset using layoutResult, which is lateinit and must
 * be set before either search runs. Both searches return null when d() is empty or the offset is
 * out of range. Each then picks a position through layoutResult and takes the segment's ends from
 * findLineBoundary in right-to-left and left-to-right directions. It adds one to the right end and
 * passes both ends to c.
 */
package app.core

import androidx.compose.ui.text.style.ResolvedTextDirection

class TextSegmentFinder : SegmentFinderBase() {
    lateinit var layoutResult: androidx.compose.ui.text.h

    companion object {
        val rtlDirection: ResolvedTextDirection = ResolvedTextDirection.Rtl
        val ltrDirection: ResolvedTextDirection = ResolvedTextDirection.Ltr
        var instance: TextSegmentFinder? = null
    }

    override fun findNextSegment(offset: Int): IntArray? {
        if (this.d().length <= 0) {
            return null
        }
        if (offset >= this.d().length) {
            return null
        }
        val rtlDirection = Companion.rtlDirection
        // A negative offset starts from f(0). Otherwise f(offset) is used, moved one further
        // unless its right-to-left boundary equals offset.
        val nextLineStart = if (offset < 0) {
            layoutResult.f(0)
        } else {
            val lineEnd = layoutResult.f(offset)
            if (findLineBoundary(lineEnd, rtlDirection) == offset) {
                lineEnd
            } else {
                lineEnd + 1
            }
        }
        if (nextLineStart >= layoutResult.b_2.f) {
            return null
        }
        val left = findLineBoundary(nextLineStart, rtlDirection)
        val right = findLineBoundary(nextLineStart, Companion.ltrDirection) + 1
        return c(left, right)
    }

    override fun findPreviousSegment(offset: Int): IntArray? {
        if (d().isNotEmpty() && offset > 0) {
            var l = d().length
            // Offsets past the end use d().length. Otherwise the position steps back one unless
            // offset lies just after its left-to-right boundary.
            if (offset > l) {
                l = layoutResult.f(d().length)
            } else {
                l = layoutResult.f(offset)
                val leftLineEnd = findLineBoundary(l, Companion.ltrDirection)
                if (leftLineEnd + 1 != offset) {
                    l--
                }
            }
            if (l < 0) {
                return null
            }
            val left = findLineBoundary(l, Companion.rtlDirection)
            val right = findLineBoundary(l, Companion.ltrDirection) + 1
            return c(left, right)
        }
        return null
    }

    fun findLineBoundary(offset: Int, dir: ResolvedTextDirection): Int {
        val lineIndex = layoutResult.i(offset)
        // Picks one edge of the line depending on whether its direction matches dir.
        return if (dir != layoutResult.j(lineIndex)) {
            layoutResult.i(offset)
        } else {
            layoutResult.e(offset, false) - 1
        }
    }
}
