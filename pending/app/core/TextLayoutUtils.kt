/*
 * Computes where a selection handle sits in a text field, and turns layout bounds into float quads
 * with an inclusive point test. calculateHandleOffset looks up the handle's selectable, its layout
 * coordinates and a text layout, then gets an x by clamping the drag position between the
 * lineStart and lineRight values and a y halfway between lineTop and lineBottom. That point is
 * mapped into the field's coordinates, and any missing piece along the way ends in
 * UNSPECIFIED_OFFSET.
 */
package app.core

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object TextLayoutUtils {
    // Packed offset whose coordinates are both NaN; returned when no position can be computed.
    private const val UNSPECIFIED_OFFSET = 9205357640488583168L

    /**
     * A [FloatQuad] that is empty.
     */
    val EMPTY_BOUNDS: FloatQuad = FloatQuad(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    )

    fun calculateHandleOffset(
        textFieldValue: androidx.compose.foundation.text.selection.f,
        dragBeginPosition: Long,
        handle: SelectionAnchor
    ): Long {
        // A missing selectable, missing field coordinates or missing layout coordinates each end
        // the computation with UNSPECIFIED_OFFSET.
        val layoutResult = textFieldValue.a.c.b(handle.selectableId) as SelectableEntry? ?: return UNSPECIFIED_OFFSET
        val coordinates = textFieldValue.k ?: return UNSPECIFIED_OFFSET
        val textLayoutResultProvider = layoutResult as TextSelectable
        val textLayoutCoordinates = textLayoutResultProvider.coordinates() ?: return UNSPECIFIED_OFFSET
        val layoutProvider = textLayoutResultProvider.textLayoutProvider
        val layoutResultProxy = layoutProvider.invoke() as androidx.compose.ui.text.h?
        val lineCount = if (layoutResultProxy == null) 0 else textLayoutResultProvider.lastVisibleOffset(layoutResultProxy)
        // With no layout the limit is 0, so any positive handle offset fails here.
        if (handle.offset > lineCount) return UNSPECIFIED_OFFSET
        // The drag position must be set, since a null state throws below; only its x, taken in the
        // text layout's coordinates, is kept.
        val dragPosition = (textFieldValue.q as StateHolder).value as PackedOffset?
        val dragEndPosition = PackedOffset.packedX(
            textLayoutCoordinates.localPositionOf(coordinates, dragPosition!!.packed)
        )
        // The layout is fetched from the provider again before each use, and every fetch may be
        // null.
        val charOffsetRange = layoutProvider.invoke() as androidx.compose.ui.text.h?
        val currentOffsetRange = if (charOffsetRange == null) {
            PackedRange.ZERO
        } else {
            val lineCount = textLayoutResultProvider.lastVisibleOffset(charOffsetRange)
            if (lineCount < 1) {
                PackedRange.ZERO
            } else {
                // The handle offset is clamped into 0 to lastVisibleOffset minus 1; a limit of 10
                // turns offset 10 into 9.
                val lineStart = charOffsetRange.f(handle.offset.coerceIn(0, lineCount - 1))
                RangeUtils.packRange(charOffsetRange.i(lineStart), charOffsetRange.e(lineStart, true))
            }
        }

        // A collapsed range takes the x right at the handle; otherwise the drag x is clamped
        // between the range's two edges.
        val offsetHorizontal = if (PackedRange.isCollapsed(currentOffsetRange)) {
            val layout = layoutProvider.invoke() as androidx.compose.ui.text.h?
            if (layout != null) {
                val lineStart = layout.f(handle.offset)
                if (lineStart < layout.b.f) layout.g(lineStart) else -1f
            } else {
                -1f
            }
        } else {
            val startLayout = layoutProvider.invoke() as androidx.compose.ui.text.h?
            val lineStart = if (startLayout != null) {
                // The packed range holds its start in the high 32 bits and its end in the low 32,
                // and the end is read minus one: start 5 and end 12 look up 5 and 11.
                val line = startLayout.f((currentOffsetRange shr 32).toInt())
                if (line < startLayout.b.f) startLayout.g(line) else -1f
            } else {
                -1f
            }
            val endLayout = layoutProvider.invoke() as androidx.compose.ui.text.h?
            val lineRight = if (endLayout != null) {
                val line = endLayout.f((currentOffsetRange and 0xffffffffL).toInt() - 1)
                if (line < endLayout.b.f) endLayout.h(line) else -1f
            } else {
                -1f
            }

            // min and max let the clamp work whichever edge value is larger.
            dragEndPosition.coerceIn(min(lineStart, lineRight), max(lineStart, lineRight))
        }

        if (offsetHorizontal == -1f) return UNSPECIFIED_OFFSET
        // A nonzero dragBeginPosition sets a tolerance of half its high 32 bits with integer
        // division: 41 gives 20, so an x 25 away from the drag is rejected.
        if (!PackedIntSize.valuesEqual(dragBeginPosition, 0L) &&
            abs(dragEndPosition - offsetHorizontal) > (dragBeginPosition shr 32).toInt() / 2
        ) {
            return UNSPECIFIED_OFFSET
        }

        val verticalLayout = layoutProvider.invoke() as androidx.compose.ui.text.h?
        val offsetVertical = if (verticalLayout == null) {
            -1f
        } else {
            val lineStart = verticalLayout.f(handle.offset)
            val paragraph = verticalLayout.b
            if (lineStart < paragraph.f) {
                val lineTop = paragraph.d(lineStart)
                val lineBottom = paragraph.b(lineStart)
                // Midpoint of the two values; 10 and 30 give 20.
                lineTop + (lineBottom - lineTop) / 2
            } else -1f
        }

        if (offsetVertical == -1f) return UNSPECIFIED_OFFSET

        // The point is built in the text layout's space and mapped back into the field's
        // coordinates.
        val offset = SizeUtil.offsetOf(offsetHorizontal, offsetVertical)
        return coordinates.localPositionOf(textLayoutCoordinates, offset)
    }

    /**
     * Returns the bounds of [coordinates] with both corners passed through
     * [LayoutCoords.transformOffset].
     */
    fun toBounds(coordinates: LayoutCoords): FloatQuad {
        // Both corners are transformed separately, so the result spans the transformed top-left
        // and bottom-right points.
        val bounds = androidx.compose.ui.layout.d.f(coordinates)
        val topLeft = coordinates.transformOffset(bounds.topLeft())
        val bottomRight = coordinates.transformOffset(
            SizeUtil.offsetOf(
                bounds.right,
                bounds.bottom
            )
        )
        return FloatQuad(
            PackedOffset.packedX(topLeft),
            PackedOffset.packedY(topLeft),
            PackedOffset.packedX(bottomRight),
            PackedOffset.packedY(bottomRight)
        )
    }

    /**
     * Whether the [point] is inside [fq]. The check is inclusive.
     */
    fun contains(fq: FloatQuad, point: Long): Boolean {
        // Edges count as inside; EMPTY_BOUNDS, with left above right, contains no finite point.
        return (PackedOffset.packedX(point) >= fq.left) &&
            (PackedOffset.packedX(point) <= fq.right) &&
            (PackedOffset.packedY(point) >= fq.top) &&
            (PackedOffset.packedY(point) <= fq.bottom)
    }
}
