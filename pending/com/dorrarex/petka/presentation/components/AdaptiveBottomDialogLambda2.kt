/*
 * Calls AdaptiveBottomDialog with an empty lambda, three nulls, two 0f values and
 * AdaptiveBottomDialogLambdas.lambda1, except when the change-mask test routes control to S().
 */
package com.dorrarex.petka.presentation.components

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object AdaptiveBottomDialogLambda2 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        // 0xb keeps bits 0x8, 0x2 and 0x1, so 0x6 masks to 0x2 and can take the S() path, while
        // 0x3 masks to 0x3 and cannot.
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            AdaptiveBottomDialog(
                {}, null, null, null, 0f,
                0f, AdaptiveBottomDialogLambdas.lambda1, composer, 0x180006, 0x3e
            )
        }
    }
}
