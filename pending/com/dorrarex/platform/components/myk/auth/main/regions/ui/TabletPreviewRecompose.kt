package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class TabletPreviewRecompose(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        val changedFlags = BitPacking.updateChangedFlags(changed or 1)
        composer.startRestartGroup(-1063481180)
        // Skips only when the updated flags are zero and the composer allows it. Otherwise it
        // draws Function3_Content (lambda_5) inside UiKitTheme.
        if (changedFlags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                /* content = */ MykChooseRegionScreenComposables.Function3_Content,
                /* composer = */ composer,
                /* changed = */ 3072,
                /* default = */ 7,
            )
        }
        // A new instance carrying changedFlags is registered so this group can restart by itself.
        composer.endRestartGroup()?.updateScope(TabletPreviewRecompose(changedFlags))
    }
}
