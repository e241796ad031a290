/*
 * Calls MenuDialog with empty lambdas in the first and third slots, null, defaultItems and 0f,
 * unless the change-mask test routes control to S().
 */
package com.dorrarex.petka.presentation.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object DialogMenuFieldLambda5 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            // 0x11b6 and 0x10 are the trailing integers MenuDialog receives after the composer.
            MenuDialog(
                {}, null, {}, defaultItems, 0f,
                composer, 0x11b6, 0x10
            )
        }
    }
}
