/*
 * Draws the quick actions preview inside UiKitTheme and then registers a fresh copy of itself, so
 * a repeat call redraws the preview the same way.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.AbstractNotificationBase
import app.core.BitPacking
import app.core.ComposableLambdas

internal class PublicProfileForLostPetQuickActionsWidgetPreviewLambda(
    config: AbstractNotificationBase?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Computed before drawing so the re-registered instance carries changed with bit 0 set.
        // Setting the bit again on a later call changes nothing, because 7 or 1 is still 7.
        val updatedChanged = BitPacking.updateChangedFlags(changed or 0x1)
        val mapDescription = previewState
        val composerImpl = (composer as ComposerImpl)
        composerImpl.a0(1901792083)
        UiKitTheme(
            null,
            null,
            false,
            ComposableLambdas.composableLambda(composerImpl, -2037369956, true) { previewComposer: Composer, previewChanged: Int ->
                // Skips when nothing changed; there is no preview content to render otherwise.
                if ((previewChanged and 0xb) == 2) {
                    val previewComposerImpl = previewComposer as ComposerImpl
                    if (previewComposerImpl.y()) {
                        previewComposerImpl.S()
                        return@composableLambda
                    }
                }
                throw NullPointerException()
            },
            composerImpl,
            3072,
            7
        )
        val scope = composerImpl.s()
        // The new instance receives a null config and the already updated changed value.
        scope?.d_2 = PublicProfileForLostPetQuickActionsWidgetPreviewLambda(
            config = null,
            changed = updatedChanged,
        )
        return
    }
}
