/*
 * Draws the snackbar's message text. The text comes from the DefaultSnackbarData visuals and the
 * colour from the value held under LocalUiKitColors, and both are passed to t3.b.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.AppColors
import app.core.DefaultSnackbarData
import app.core.SnackbarData

internal class ErrorSnackbarMessageSlot(private val snackbarData: SnackbarData) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Any SnackbarData that is not DefaultSnackbarData makes this cast throw before anything
        // is drawn.
        val message = (snackbarData as DefaultSnackbarData).visuals.message
        val composer = p1 as ComposerImpl
        composer.Z(-703116517)
        // The value returned for LocalUiKitColors is cast to AppColors, and only its
        // snackbarTextColor is used.
        val uiKitColors = composer.k(LocalUiKitColors) as AppColors
        composer.q(false)
        t3.b(
            message, null, uiKitColors.snackbarTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, p1, 0, 0, 131066
        )
    }
}
