/*
 * Stateless composable lambda body whose only work is to skip its group under one specific
 * changed-bit pattern.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.stories

import androidx.compose.runtime.Composer

internal object StoriesElementsLambda1 : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Пропускаем группу, если параметры не изменились
        if ((changed and 0b1011) == 0b0010) {
            // Bits 0, 1 and 3 must read 010, and bit 2 is ignored, so changed 0b0110 also
            // qualifies while 0b0011 does not.
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
