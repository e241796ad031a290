/*
 * Renders one snackbar for the given SnackbarData. It passes b3.a a modifier from
 * t(ModifierCompanion.INSTANCE, 12) and two remembered composable lambdas, ErrorSnackbarActionSlot
 * and ErrorSnackbarMessageSlot, both built from that same data.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.material3.b3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ComposableUtils
import app.core.ModifierCompanion
import app.core.SnackbarData

private object ErrorSnackbarHostContent : (SnackbarData, Composer, Int) -> Unit {
    override fun invoke(snackbarData: SnackbarData, p2: Composer, p3: Int) {
        // When bits 1 to 3 of p3 are all clear, they are filled from the composer: 4 if
        // snackbarData counts as changed, 2 otherwise. For example, p3 = 0 with unchanged data
        // gives 2.
        val it = when {
            (p3 and 0b1110) == 0 -> p3 or (if ((p2 as ComposerImpl).changed(snackbarData)) 4 else 2)
            else -> p3
        }
        // Drawing is skipped only when the value masked with 0b1011011 equals 0b10010 (for example
        // it = 18) and the composer is skipping.
        if ((it and 0b1011011) == 0b10010) {
            val composer = p2 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        b3.a(
            androidx.compose.foundation.layout.a.t(ModifierCompanion.INSTANCE, 12),
            null,
            ComposableUtils.rememberComposableLambda(
                p2,
                -789305715,
                true,
                ErrorSnackbarActionSlot(snackbarData = snackbarData)
            ),
            false,
            null,
            0L,
            0L,
            0L,
            0L,
            ComposableUtils.rememberComposableLambda(
                p2,
                1105474918,
                true,
                ErrorSnackbarMessageSlot(snackbarData = snackbarData)
            ),
            p2,
            805306758,
            506
        )
    }
}
