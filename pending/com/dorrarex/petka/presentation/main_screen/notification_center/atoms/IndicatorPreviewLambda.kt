/*
 * Emits IndicatorSingletons.lambda1 inside UiKitTheme as a restartable group, skipping it when no
 * change is flagged.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class IndicatorPreviewLambda(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Sets the lowest bit before updateChangedFlags, so the result can be nonzero even when
        // changed is 0.
        val updatedChanged = updateChangedFlags(this.changed or 1)
        composer.startRestartGroup(-1210431026)
        // Skipping needs both zero flags and composer consent.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, IndicatorSingletons.lambda1, composer, 3072, 7)
        }
        // endRestartGroup returns null when no restart is needed. Otherwise it restarts with the
        // updated flags.
        composer.endRestartGroup()?.updateScope(IndicatorPreviewLambda(updatedChanged))
    }
}
