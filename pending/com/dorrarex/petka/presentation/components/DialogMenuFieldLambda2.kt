/*
 * Calls DialogMenuField with "label", the shared defaultItems, an empty lambda, and null in its
 * first, second, sixth and seventh slots, unless the change-mask test skips to S().
 */
package com.dorrarex.petka.presentation.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object DialogMenuFieldLambda2 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            DialogMenuField(
                null, null, {}, defaultItems, "label", null, null, composer, 0x71b0,
                0x61,
            )
        }
    }
}
