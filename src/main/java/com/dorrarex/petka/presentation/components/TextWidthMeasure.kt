/*
 * A layout callback that writes the rounded-up pixel width of the text's widest line into a shared
 * Ref.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

internal class TextWidthMeasure(
    private val textWidthOpt: Ref.ObjectRef<Int?>,
) : (TextLayoutResult) -> Unit {

    // Stores the width of the widest laid-out line.
    override fun invoke(layoutResult: TextLayoutResult) {
        // Each line's width is its right edge minus its left edge, rounded up. For example, edges
        // at 10.0 and 52.3 give 43. With zero lines, maxBy throws NoSuchElementException.
        textWidthOpt.element = (0 until layoutResult.multiParagraph.lineCount)
            .map { line ->
                ceil(
                    layoutResult.getLineRight(line) - layoutResult.getLineLeft(
                        line
                    )
                )
            }
            .maxBy { it }
            .toInt()
    }
}
