/*
 * Presents styled text as a CharSequence and carries two lists of ranged extras: inline content
 * ranges and paragraph draw parameters. Length, get and toString read only the plain text.
 * subSequence slices the styled text and both lists together, so every range stays relative to the
 * new text. It also recomputes the URL flag for the slice.
 */
package app.core

import kotlin.math.max
import kotlin.math.min

class TextWithContents(
    val annotatedString: StyledText,
    val inlineContents: List<InlineContentRange>,
    val paragraphContents: List<DrawParams>,
    val hasUrlAnnotation: Boolean
) : CharSequence {

    override val length: Int
        get() = annotatedString.text.length

    /**
     * Returns the character at the [index].
     */
    override fun get(index: Int): Char = annotatedString.text.get(index)

    /**
     * A range is kept if it overlaps the span by at least one character, or if either one lies
     * inside the other; ranges that only touch the span are dropped. For span 2..5, range 1..4
     * becomes 0..2 and range 5..8 is dropped. An empty range 2..2 is kept, while 5..5 is dropped,
     * because the tie rule treats an empty range at the span's end as outside.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return TextWithContents(
            annotatedString = annotatedString.subSequence(startIndex, endIndex),
            inlineContents = inlineContents.also {
                // A reversed span makes this throw IllegalArgumentException before any range is
                // filtered; the paragraph list repeats the same check.
                require(startIndex <= endIndex) {
                    "start ($startIndex) should be less than or equal to end ($endIndex)"
                }
            }.filter { c ->
                // Keeps ranges that overlap, contain or lie inside the requested span
                !(
                    (
                        max(startIndex, c.start) >= min(endIndex, c.end) &&
                            (
                                startIndex > c.start || c.end > endIndex ||
                                    (endIndex == c.end && ((c.start == c.end) != (startIndex == endIndex)))
                                ) && (
                            c.start > startIndex || endIndex > c.end ||
                                (c.end == endIndex && ((startIndex == endIndex) != (c.start == c.end)))
                            )
                        )
                )
            }.map { c ->
                // Clamps the range to the span and makes it relative to its start
                InlineContentRange(
                    c.content,
                    c.tag,
                    max(startIndex, c.start) - startIndex,
                    min(endIndex, c.end) - startIndex,
                    c.attributes
                )
            }.toList(),
            paragraphContents = paragraphContents.also {
                // Applies the same selection and clamping as the inline list, with width as the
                // range start and height as the range end; x, y and drawer carry over unchanged.
                require(startIndex <= endIndex) {
                    "start ($startIndex) should be less than or equal to end ($endIndex)"
                }
            }.filter { p ->
                !(
                    (
                        max(startIndex, p.width) >= min(endIndex, p.height) &&
                            (
                                startIndex > p.width || p.height > endIndex ||
                                    (endIndex == p.height && ((p.width == p.height) != (startIndex == endIndex)))
                                ) && (
                            p.width > startIndex || endIndex > p.height ||
                                (p.height == endIndex && ((startIndex == endIndex) != (p.width == p.height)))
                            )
                        )
                )
            }.map { p ->
                DrawParams(
                    p.x,
                    p.y,
                    max(startIndex, p.width) - startIndex,
                    min(endIndex, p.height) - startIndex,
                    p.drawer
                )
            }.toList(),
            hasUrlAnnotation = annotatedString.hasAnnotation(
                startIndex,
                endIndex,
                "com.aghajari.compose.text.urlAnnotation"
            )
        )
    }

    override fun toString(): String {
        return annotatedString.text
    }

    /**
     * Equality covers all four properties, the same ones hashCode mixes in, so equal instances
     * give equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWithContents) return false

        if (hasUrlAnnotation != other.hasUrlAnnotation) return false
        if (annotatedString != other.annotatedString) return false
        if (inlineContents != other.inlineContents) return false
        if (paragraphContents != other.paragraphContents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedString.hashCode() * 31
        result = combineHash(inlineContents, result, 31)
        result = combineHash(paragraphContents, result, 31)

        return hasUrlAnnotation.hashCode() + result
    }
}
