package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class PreviewRecompose(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        val changedFlags = BitPacking.updateChangedFlags(changed or 1)
        composer.startRestartGroup(27309766)
        // Skips only when the updated flags are zero and the composer allows it. Otherwise it
        // draws lambda_4 inside UiKitTheme.
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                /* content = */ MykChooseRegionScreenComposables.lambda_4,
                /* composer = */ composer,
                /* changed = */ 3072,
                /* default = */ 7,
            )
        }
        // A new instance carrying changedFlags is registered so this group can restart by itself.
        composer.endRestartGroup()?.updateScope(PreviewRecompose(changedFlags))
    }
}
