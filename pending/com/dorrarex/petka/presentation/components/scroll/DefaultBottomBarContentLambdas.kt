/*
 * Holds one shared composable body that draws a full-width primary button labeled "Bottom bar"
 * with an empty click lambda, unless the flag check routes it to composer.S().
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d as Composer
import app.core.ModifierCompanion
import com.dorrarex.platform.components.uikit.compose.widgets.buttonMainPrimaryL

object DefaultBottomBarContentLambdas {

    @JvmField
    val lambda1: Function2<Composer, Int, Unit> = { composer: Composer, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.y()) {
            // With changed = 3, 3 and 0xb is 3, so the button is drawn without consulting
            // composer.y().
            buttonMainPrimaryL(
                12582966,
                124,
                composer,
                w.c(ModifierCompanion.instance, 1.0f),
                null,
                null,
                null,
                "Bottom bar",
                {},
                false,
                false
            )
        } else {
            composer.S()
        }
    }
}
