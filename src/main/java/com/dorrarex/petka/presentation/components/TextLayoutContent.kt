/*
 * Binds onTextLayout to a composable that takes a layout callback, which turns it into a plain
 * content lambda of type (Composer?, Int). Zero change flags are passed on.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextLayoutResult

internal class TextLayoutContent(
    private val composable: (Function1<TextLayoutResult, Unit>, Composer?, Int) -> Unit,
    private val onTextLayout: Function1<TextLayoutResult, Unit>,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer1: Composer?, p2: Int) {
        // Skips only if p2 masked with 0xb equals 2 and the composer can skip. For example, p2 =
        // 0x2 skips, while p2 = 0x3 composes.
        if ((0xb and p2 == 0x2 && composer1!!.skipping)) composer1.skipToGroupEnd()
        else {
            composable(
                onTextLayout,
                composer1,
                0x0,
            )
        }
    }

}
