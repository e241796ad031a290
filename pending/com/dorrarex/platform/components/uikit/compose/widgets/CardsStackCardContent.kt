/*
 * Card body for the cards stack: unless the flag test below returns early, it passes a
 * CardsStackLazyColumnBlock built over the same content list to
 * androidx.compose.foundation.lazy.a.a, along with flags 0 and 255.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import app.core.tz0

internal class CardsStackCardContent(
    private val content: List<(Composer, Int) -> Unit>
) : Lambda<Unit>(3), Function3<tz0, Composer, Int, Unit> {

    override fun invoke(
        `$this$Card`: tz0, `$composer`: Composer, `$changed`: Int
    ) {
        // 0x51 keeps bits 0, 4 and 6, and only bit 4 alone gives 16: changed 0x10 or 0x30 reaches
        // y(), while 0x11 or 0x50 goes straight on.
        if ((`$changed` and 0x51) == 16) {
            val composer = `$composer` as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        androidx.compose.foundation.lazy.a.a(
            null, null, null, false, null, null, null, false,
            CardsStackLazyColumnBlock(content), `$composer`, 0, 255
        )
    }
}
