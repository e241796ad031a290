/*
 * Draws a decoration for one text line: it works out a start offset, a stroke style and a center
 * point from the layout info, then passes them with a color to the draw scope.
 */
package app.core

import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Draws a decoration for a line of text.
 */
internal class DecorationLinePainter(val offsetX: Float, val width: Float, val color: Long) :
    TextDecorationDrawable {

    constructor(color: Long, offsetX: Float) : this(offsetX = offsetX, width = Float.NaN, color)

    override fun drawDecoration(drawScope: ao2, layoutInfo: TextLayoutInfo) {
        val textLayout = layoutInfo.layoutResult
        val lineHeight = textLayout.b_2.b(layoutInfo.lineIndex)
        // A NaN width, which the two-argument constructor sets, keeps offsetX as it is; otherwise
        // the start is shifted back by half the width, so offsetX=10 and width=4 give 8.
        val (startCenterOffsetX, strokeStyle) = if (width.isNaN()) {
            offsetX to n43.a
        } else {
            offsetX - (width / 2f) to qz8(width)
        }
        // For right-to-left text offsetX is negated, so offsetX=10 and lineLeft=100 give x=90; y
        // is the midpoint of the value read for the line index and lineBottom.
        val center =
            sv9.a(
                (if (layoutInfo.textDirection == ResolvedTextDirection.Ltr) 1 else -1) * offsetX + layoutInfo.lineLeft,
                (lineHeight + layoutInfo.lineBottom) / 2f,
            )

        // When color equals wy0.i, a color read from the layout result is drawn in its place.
        drawScope.O0(
            if (color == wy0.i) textLayout.a.b.b() else color,
            startCenterOffsetX,
            center,
            style = strokeStyle,
        )
    }
}
