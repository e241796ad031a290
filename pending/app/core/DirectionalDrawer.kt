/*
 * Draws an optional bitmap at the top of a text layout, shifting it left by the bitmap's width in
 * right-to-left text.
 */
package app.core

import androidx.compose.ui.text.style.ResolvedTextDirection

class DirectionalDrawer(
    drawable: PlatformBitmapImage?
) : TextDecorationDrawable {
    private val drawable: BitmapImage? = drawable

    override fun draw(drawScope: DecorationDrawScope, layoutInfo: TextLayoutInfo) {
        // Nothing is drawn when no bitmap was given.
        val drawable = drawable ?: return
        val left = if (layoutInfo.direction == ResolvedTextDirection.Rtl) {
            // Example: left 100 and bitmap width 24 give x 76, so the image ends at the layout's
            // left edge.
            layoutInfo.left - (drawable as PlatformBitmapImage).bitmap.width
        } else {
            layoutInfo.left
        }

        drawScope.drawImage(
            image = drawable,
            topLeft = EmptyCheck.offset(left, layoutInfo.top)
        )
    }
}
