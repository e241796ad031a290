/*
 * A restartable Compose body that shows WrapContentTextLambdas.lambda1 inside UiKitTheme with null
 * palette and density. It then registers a new instance of itself with the recompose scope, so
 * this body can be rerun on its own.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class WrapContentTextPreviewUpdate(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer1: Composer?, p2: Int) {
        // The lowest bit of changed is forced on before packing.
        val _changed1 = BitPacking.packBits(changed or 1)
        val composer2 = composer1!!.startRestartGroup(-0x371249d)
        // The theme is skipped only when the packed flags are zero and the composer reports it may
        // skip.
        if (_changed1 == 0 && composer2.skipping) composer2.skipToGroupEnd()
        else UiKitTheme(
            themePalette = null,
            density = null,
            useSnake = false,
            content = WrapContentTextLambdas.lambda1,
            composer = composer2,
            _changed = 0xc00,
            _defaultsChanged = 0x7,
        )
        val scope = composer1.endRestartGroup()
        // The endRestartGroup scope is null when nothing needs restarting, and then nothing is
        // registered.
        if ((scope != null)) scope.updateScope(WrapContentTextPreviewUpdate(_changed1))

    }

}
