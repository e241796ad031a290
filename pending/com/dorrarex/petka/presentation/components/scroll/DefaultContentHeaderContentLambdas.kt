/*
 * Holds one shared composable body that draws the default content header labeled "Content header",
 * unless the flag check routes it to composer.S().
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.d as Composer

object DefaultContentHeaderContentLambdas {

    @JvmField
    val lambda1: Function2<Composer, Int, Unit> = { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.y()) {
            defaultContentHeaderContent("Content header", null, false, composer, 6, 6)
        } else {
            composer.S()
        }
    }
}
