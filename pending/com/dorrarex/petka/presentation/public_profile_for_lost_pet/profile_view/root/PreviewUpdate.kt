/*
 * Preview entry that wraps the sheet preview in UiKitTheme through a remembered composable lambda
 * keyed 500959052. If s() then yields a scope, a new PreviewUpdate is stored in its d for later
 * reruns.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.BitPacking
import app.core.ChildSlot
import app.core.ComposableUtils
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class PreviewUpdate(
    private val slot: ChildSlot,
    private val changed: Int
) : (d, Int) -> Unit {
    override fun invoke(composer: d, changed: Int) {
        // Computed before rendering: the stored flags with bit 0 set, so 0 becomes 1, then packed;
        // these feed the PreviewUpdate registered below.
        val flags = BitPacking.packBits(this.changed or 1)

        val composerImpl = composer as e
        composerImpl.a0(1581822339)
        UiKitTheme(
            null,
            null,
            false,
            ComposableUtils.rememberComposableLambda(
                composerImpl,
                500959052,
                true,
                PreviewSheetLambda(slot)
            ),
            composerImpl,
            3072,
            7
        )

        // When s() gives null, nothing is registered and the call simply ends.
        val endScope = composerImpl.s() ?: return
        endScope.d = PreviewUpdate(
            slot = slot,
            changed = flags
        )
    }
}
