/*
 * A content lambda that runs a composable taking a layout callback with a TextWidthMeasure bound
 * to the shared Ref. The composable's text layout therefore stores the widest line width there.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref

internal class TextWidthMeasureContent(
    private val composable: (Function1<TextLayoutResult, Unit>, Composer?, Int) -> Unit,
    private val textWidthOpt: Ref.ObjectRef<Int?>,
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer1: Composer?,
        p2: Int,
    ) {
        // Uses the same skip rule as TextLayoutContent: the 0xb bits of p2 must equal 2 and the
        // composer must be skipping.
        if ((0xb and p2 == 0x2 && composer1!!.skipping)) composer1.skipToGroupEnd()
        else {
            // A new TextWidthMeasure is built on every run, but each one writes into the same Ref.
            composable(
                TextWidthMeasure(textWidthOpt),
                composer1,
                0x0,
            )
        }
    }
}
