/*
 * Renders the non-empty quick actions preview inside UiKitTheme, with
 * PetsQuickActionsNotEmptyContentPreviewContent as the theme's content lambda. It then hands a
 * fresh copy of itself, built with the updated flags, to the object that s() returns.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import app.core.ComposableLambdas
import app.core.PreviewConfig

internal class PetsQuickActionsNotEmptyContentPreview(config: PreviewConfig?, private val changed: Int) :
    (d, Int) -> Unit {

    override fun invoke(composer: d, flags: Int) {
        // Sets bit 0 of changed before BitPacking.updateChangedFlags, so a changed of 4 becomes 5.
        val updatedChanged = BitPacking.updateChangedFlags(changed or 1)
        val composerImpl = composer as e
        composerImpl.a0(-2010180844)
        UiKitTheme(
            null,
            null,
            false,
            ComposableLambdas.rememberLambda(
                composerImpl,
                -1178279139,
                true,
                PetsQuickActionsNotEmptyContentPreviewContent(null)
            ),
            composerImpl,
            0x00000C00,
            7
        )
        val scope = composerImpl.s()
        // A null result from s() skips the hand-off; otherwise its d field gets a new preview
        // carrying updatedChanged.
        if (scope != null) {
            scope.d = PetsQuickActionsNotEmptyContentPreview(null, updatedChanged)
        }
    }
}
