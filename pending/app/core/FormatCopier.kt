/*
 * Merges override arguments into an existing ParagraphStyle. Int.MIN_VALUE for textAlign,
 * textDirection and hyphens, 0 for lineBreak, an unspecified lineHeight and null for the object
 * parameters each keep the current value.
 */
package app.core

const val defaultValue: Int = 0

/**
 * Unspecified is the value that copy treats as keeping the current lineHeight.
 */
val defaultLineHeight: TextUnit = TextUnit.Unspecified

/**
 * Возвращает этот же [ParagraphStyle], если каждый параметр не задан или совпадает с текущим значением;
 * иначе новый стиль, в котором незаданные параметры берутся из текущего.
 */
fun ParagraphStyle.copy(
    textAlign: Int,
    textDirection: Int,
    lineHeight: TextUnit,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?,
): ParagraphStyle {
    // A call that changes nothing returns the same instance without allocating. For example,
    // textAlign equal to this.textAlign with every other argument at its sentinel returns this.
    if ((textAlign == Int.MIN_VALUE || textAlign == this.textAlign) &&
        (lineHeight.isUnspecified || lineHeight == this.lineHeight) &&
        (textIndent == null || textIndent == this.textIndent) &&
        (textDirection == Int.MIN_VALUE || textDirection == this.textDirection) &&
        (platformStyle == null || platformStyle == this.platformStyle) &&
        (lineHeightStyle == null || lineHeightStyle == this.lineHeightStyle) &&
        (lineBreak == 0 || lineBreak == this.lineBreak) &&
        (hyphens == Int.MIN_VALUE || hyphens == this.hyphens) &&
        (textMotion == null || textMotion == this.textMotion)
    ) {
        return this
    }
    // Each argument falls back to the current field when it holds its sentinel. For example,
    // lineBreak 0 keeps this.lineBreak, while lineBreak 2 replaces it.
    val mergedLineHeight = if (lineHeight.isUnspecified) this.lineHeight else lineHeight
    val mergedTextIndent = textIndent ?: this.textIndent
    val mergedTextAlign = if (textAlign == Int.MIN_VALUE) this.textAlign else textAlign
    val mergedTextDirection = if (textDirection == Int.MIN_VALUE) this.textDirection else textDirection
    val currentPlatformStyle = this.platformStyle
    // Gives the same result as platformStyle ?: this.platformStyle. If both are null, the result
    // is null.
    val mergedPlatformStyle =
        if (currentPlatformStyle != null && platformStyle == null) currentPlatformStyle else platformStyle
    val mergedLineHeightStyle = lineHeightStyle ?: this.lineHeightStyle
    val mergedLineBreak = if (lineBreak == 0) this.lineBreak else lineBreak
    val mergedHyphens = if (hyphens == Int.MIN_VALUE) this.hyphens else hyphens
    val mergedTextMotion = textMotion ?: this.textMotion
    return ParagraphStyle(
        mergedTextAlign,
        mergedTextDirection,
        mergedLineHeight,
        mergedTextIndent,
        mergedPlatformStyle,
        mergedLineHeightStyle,
        mergedLineBreak,
        mergedHyphens,
        mergedTextMotion,
    )
}
