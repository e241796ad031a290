/*
 * Fills a snackbar's action slot. It remembers a dismiss callback tied to the current snackbar
 * data and passes it, with the shared title content, to c.i.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.material3.c
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.SnackbarData

internal class ErrorSnackbarActionSlot(private val snackbarData: SnackbarData) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Drawing is skipped only when the flags masked with 0xb equal 2 and the composer is also
        // skipping.
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val composer = p1 as ComposerImpl
        composer.Z(1959375098)
        val changed = composer.changed(snackbarData)
        var remembered = composer.rememberedValue()
        // A new ErrorSnackbarDismissAction is built only when snackbarData changed or nothing was
        // remembered yet. Recompositions with the same data therefore reuse the same click
        // callback.
        if (changed || remembered === Composer.Empty) {
            remembered = ErrorSnackbarDismissAction(snackbarData = snackbarData)
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<Unit>
        composer.q(false)
        c.i(
            onClick,
            null,
            false,
            null,
            null,
            ErrorSnackbarComposables.errorSnackbarTitleContent,
            composer,
            196608,
            30
        )
    }
}
