/*
 * Builds Android paragraph layouts for stored text and style settings and caches the costly parts.
 * It keeps the ParagraphIntrinsics until the layout direction changes or its fonts go stale, and
 * it keeps the height for the last queried width. setDensity must supply a non-null density before
 * any layout. A later change of density or font scale clears every cached value. intrinsicWidth
 * calls layoutParagraph, which gets the intrinsics and resolves the constraints before creating
 * the Paragraph.
 */
package app.core

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.LayoutDirection

internal class ParagraphLayoutCache(
    var text: String,
    var textStyle: TextStyle,
    var fontFamilyResolver: FontFamilyResolver,
    var overflow: TextOverflow,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int
) {
    /**
     * Must be non-null before the first layout call, because getParagraphIntrinsics uses it with
     * !!.
     */
    private var density: Density? = null

    var lastConstraints: Constraints = Constraints(0, 0, 0, 0)
        private set
    var lastSize: PhotoSize = PhotoSize(0, 0)
        private set
    var paragraph: Paragraph? = null
    var layoutDirty = false

    private var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var layoutDirection: LayoutDirection? = null
    private var lastDensity: InlineDensity = InlineDensity.Unspecified
    /**
     * A value of -1 in lastWidthConstraint and lastWidth means no height is cached. setDensity
     * resets both together.
     */
    var lastWidthConstraint = -1
    var lastWidth = -1

    // Returns the laid-out height for the given width, cached for the last width
    fun intrinsicWidth(width: Int, layoutDirection: LayoutDirection): Int {
        val cachedWidth = lastWidthConstraint
        val cachedResult = lastWidth
        // Example: a first call with width 300 lays out, rounds a height of 41.2 up to 42 and
        // caches it. A second call with 300 returns 42 directly, while width 200 lays out again
        // and replaces the cache.
        if (width == cachedWidth && cachedWidth != -1) {
            return cachedResult
        }
        return layoutParagraph(Constraints(0, width, 0, Int.MAX_VALUE), layoutDirection)
            .height
            .ceilToIntPx()
            .also {
                lastWidthConstraint = width
                lastWidth = it
            }
    }

    /**
     * A new Paragraph is built on each call and returned without being stored in paragraph.
     */
    fun layoutParagraph(constraints: Constraints, layoutDirection: LayoutDirection): Paragraph {
        val paragraphIntrinsics = getParagraphIntrinsics(layoutDirection)

        val finalConstraints = resolveConstraints(
            constraints,
            softWrap,
            overflow,
            paragraphIntrinsics.maxIntrinsicWidth
        )

        return Paragraph(
            paragraphIntrinsics = paragraphIntrinsics,
            constraints = finalConstraints,
            // without wrapping, ellipsized text is laid out on a single line
            maxLines = if (!softWrap && overflow == TextOverflow.Ellipsis) {
                1
            } else {
                // Values of 0 or below become 1.
                maxLines.coerceAtLeast(1)
            },
            ellipsis = overflow == TextOverflow.Ellipsis
        )
    }

    fun setDensity(density: Density?) {
        // mark layout as dirty if density change non-deterministically
        val oldValue = this.density

        val newPxDensity = density?.let {
            InlineDensity(it.density, it.fontScale)
        } ?: InlineDensity.Unspecified

        // The first call only records the density and leaves the caches alone. Later calls clear
        // them only when the density is null or its density or fontScale differ, so passing an
        // equal density keeps them.
        if (oldValue == null) {
            this.density = density
            this.lastDensity = newPxDensity
        } else if (density == null || lastDensity != newPxDensity) {
            this.density = density
            this.lastDensity = newPxDensity

            // mark everything dirty
            paragraph = null
            paragraphIntrinsics = null
            layoutDirection = null
            lastWidthConstraint = -1
            lastWidth = -1
            lastConstraints = Constraints(0, 0, 0, 0)
            lastSize = PhotoSize(0, 0)
            layoutDirty = false
        }
    }

    private fun getParagraphIntrinsics(layoutDirection: LayoutDirection): ParagraphIntrinsics {
        // If current ParagraphIntrinsics is obsolete, update it
        var intrinsics = paragraphIntrinsics
        // Assigning text, textStyle or fontFamilyResolver does not trigger a rebuild here. Only a
        // missing intrinsics object, a new direction or stale fonts do.
        if (intrinsics == null ||
            layoutDirection != this.layoutDirection ||
            intrinsics.hasStaleResolvedFonts
        ) {
            this.layoutDirection = layoutDirection
            intrinsics = AndroidParagraphIntrinsics(
                text = text,
                style = ConfigFlag.resolveDefaults(textStyle, layoutDirection),
                placeholders = emptyList(),
                density = density!!,
                fontFamilyResolver = fontFamilyResolver,
                spanStyles = emptyList()
            )
        }
        this.paragraphIntrinsics = intrinsics
        return intrinsics
    }

    override fun toString(): String {
        return "ParagraphLayoutCache(" +
                "paragraph=${if (paragraph != null) "<paragraph>" else "null"}, " +
                "lastDensity=${lastDensity}" +
                ')'
    }
}
