/*
 * Holds one shared composable body that draws the default disappearing toolbar labeled
 * "Disappearing toolbar", unless the flag check routes it to composer.S().
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.d as Composer

object DefaultDisappearingToolbarContentLambdas {

    @JvmField
    val lambda1: Function2<Composer, Int, Unit> = { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.y()) {
            defaultDisappearingToolbarContent("Disappearing toolbar", null, false, 0L, false, composer, 6, 30)
        } else {
            composer.S()
        }
    }
}
