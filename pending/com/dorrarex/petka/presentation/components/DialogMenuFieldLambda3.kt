/*
 * Calls DialogMenuField like the plain variant, but passes the string "placeholder" in the seventh
 * slot.
 */
package com.dorrarex.petka.presentation.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object DialogMenuFieldLambda3 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            // With that string in place, the masks are 0x1871b0 and 0x21 instead of 0x71b0 and
            // 0x61.
            DialogMenuField(
                null, null, {}, defaultItems, "label", null, "placeholder", composer,
                0x1871b0, 0x21
            )
        }
    }
}
