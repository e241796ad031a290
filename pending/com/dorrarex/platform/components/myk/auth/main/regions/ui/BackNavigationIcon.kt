/*
 * Draws the back button for the region screen's top bar. It either skips, or it remembers a
 * BackClickAction that wraps onBackClicked. That action becomes the click handler of an IconButton
 * whose icon content is MykChooseRegionScreenComposables.lambda_3.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

internal class BackNavigationIcon(private val onBackClicked: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The skip test passes when i is 2 and the composer is skipping, because (2 and 0xB) is 2;
        // for i = 3 the result is 3, so the button is built again.
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Remembered click callback, recreated only when onBackClicked changes
        composer.startReplaceGroup(-1610875614)
        // changedInstance compares by identity, so any new onBackClicked instance forces a fresh
        // BackClickAction; Composer.Empty marks the first composition, when nothing is remembered
        // yet.
        val backChanged = composer.changedInstance(onBackClicked)
        var value = composer.rememberedValue()
        if (backChanged || value === Composer.Empty) {
            value = BackClickAction(onBackClicked)
            composer.updateRememberedValue(value)
        }
        val onClick = value as () -> Unit
        composer.endReplaceGroup()
        IconButton(
            /* onClick = */ onClick,
            /* modifier = */ null,
            /* enabled = */ false,
            /* colors = */ null,
            /* interactionSource = */ null,
            /* content = */ MykChooseRegionScreenComposables.lambda_3,
            /* composer = */ composer,
            /* changed = */ 196608,
            /* default = */ 30,
        )
    }
}
