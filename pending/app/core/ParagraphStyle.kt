package app.core

/**
 * Represents the spanning style for a paragraph.
 *
 * @param textAlign The alignment of the text within the lines of the paragraph.
 *
 * @param textDirection The algorithm to be used to resolve the final text direction:
 * Left To Right or Right To Left.
 *
 * @param lineHeight Line height for the paragraph. Must not be negative unless unspecified.
 *
 * @param textIndent The indentations of the first and rest of the lines in the paragraph.
 *
 * @param platformStyle The platform specific style on the paragraph.
 *
 * @param lineHeightStyle Configuration for line height, See [LineHeightStyle].
 *
 * @param lineBreak The line breaking strategy to be used on the paragraph.
 *
 * @param hyphens The hyphenation strategy to be used on the paragraph.
 *
 * @param textMotion The text motion type of the paragraph. See [TextMotion]
 */
public class ParagraphStyle(
    public val textAlign: TextAlign,
    public val textDirection: TextDirection,
    public val lineHeight: TextUnit,
    public val textIndent: TextIndent?,
    public val platformStyle: PlatformParagraphStyle?,
    public val lineHeightStyle: LineHeightStyle?,
    public val lineBreak: LineBreak,
    public val hyphens: Hyphens,
    public val textMotion: TextMotion?,
) {

    // Constructor without textMotion
    public constructor(
        textAlign: TextAlign,
        textDirection: TextDirection = TextDirection.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        textIndent: TextIndent? = null,
        platformStyle: PlatformParagraphStyle? = null,
        lineHeightStyle: LineHeightStyle? = null,
        lineBreak: LineBreak = LineBreak.Unspecified,
        hyphens: Hyphens = Hyphens.Unspecified,
    ) : this(
        textAlign = textAlign,
        textDirection = textDirection,
        lineHeight = lineHeight,
        textIndent = textIndent,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
        lineBreak = lineBreak,
        hyphens = hyphens,
        textMotion = null
    )

    /**
     * Both constructors pass through this check, because the secondary one delegates here. An
     * Unspecified line height is exempt.
     */
    init {
        if (lineHeight != TextUnit.Unspecified) {
            // Written as !(value >= 0f) instead of value < 0f so that NaN is rejected too. Zero
            // passes; -2 throws "lineHeight can't be negative (-2.0)".
            if (!(lineHeight.value >= 0f)) {
                throw IllegalStateException("lineHeight can't be negative (${lineHeight.value})")
            }
        }
    }
    /**
     * Returns a new paragraph style that is a combination of this paragraph style and the given
     * [other] paragraph style.
     *
     * If the given paragraph style is null, returns this paragraph style.
     */
    public fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null argument returns this same instance, not a copy.
        if (other == null) return this
        // Every field is taken from other, including Unspecified and null ones.
        // FormatCopier.withOverrides decides whether those fall back to this style's values.
        return FormatCopier
            .withOverrides(
                base = this,
                textAlign = other.textAlign,
                textDirection = other.textDirection,
                lineHeight = other.lineHeight,
                textIndent = other.textIndent,
                platformStyle = other.platformStyle,
                lineHeightStyle = other.lineHeightStyle,
                lineBreak = other.lineBreak,
                hyphens = other.hyphens,
                textMotion = other.textMotion,
            )
    }

    /**
     * Compares all nine properties. A new field must be added here and in hashCode together, or
     * equal styles could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false

        if (textAlign != other.textAlign) return false
        if (textDirection != other.textDirection) return false
        if (lineHeight != other.lineHeight) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (hyphens != other.hyphens) return false
        if (textMotion != other.textMotion) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination over the same nine fields as equals, with 0 for
        // a null nullable field.
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
            "textAlign=$textAlign, " +
            "textDirection=$textDirection, " +
            "lineHeight=${lineHeight.toString()}, " +
            "textIndent=$textIndent, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=$lineHeightStyle, " +
            "lineBreak=$lineBreak, " +
            "hyphens=$hyphens, " +
            "textMotion=$textMotion)"
    }
}
