/*
 * Draws the QR code screen's top app bar content as a composable lambda. When the composer allows
 * skipping, it jumps to the group end. Otherwise it keeps one remembered click handler that calls
 * onBackClick, and passes that handler, e.k's result and backButtonIcon to c.i.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.compose.runtime.Composer
import app.core.ModifierCompanion

internal class QrCodeTopAppBarContent(
    private val onBackClick: () -> Unit,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Remembered click handler, recreated only when onBackClick changes
        composer.startReplaceGroup(2129345796)
        val onBackClickChanged = composer.changed(onBackClick)
        var onClick = composer.rememberedValue()
        // The handler is rebuilt only when composer.changed reports a different onBackClick or
        // nothing has been stored yet (Composer.Empty), so the same instance is reused across
        // recompositions.
        if (onBackClickChanged || onClick === Composer.Empty) {
            onClick = { onBackClick() }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()

        // The cast is unchecked because rememberedValue is untyped; it holds because this group
        // stores only the handler lambda.
        androidx.compose.material3.c.i(
            onClick as () -> Unit,
            androidx.compose.ui.platform.e.k("app_bar_back_button", ModifierCompanion.INSTANCE),
            false,
            null,
            null,
            QrCodeScreenComposableSingletons.backButtonIcon,
            composer,
            196656,
            28,
        )
    }
}
