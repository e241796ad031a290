/*
 * Draws only the first function in content with flags 0, after a flag test that may return early
 * through S().
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class CardsStackItemContent(
    private val content: List<(Composer, Int) -> Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // 0xb keeps bits 0, 1 and 3, so changed 0x2 or 0x6 reaches y() while 0x3 or 0xA does not.
        if ((`$changed` and 0xb) == 0x2) {
            val composer = `$composer` as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        // An empty list throws IndexOutOfBoundsException here.
        content[0].invoke(`$composer`, 0)
    }
}
