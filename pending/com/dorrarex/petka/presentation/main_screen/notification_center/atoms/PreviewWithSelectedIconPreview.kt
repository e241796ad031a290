/*
 * Wraps the selected-icon preview content in UiKitTheme, parameterised by whether segment items
 * are enabled, and stores a fresh copy of itself carrying the updated flags.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.ComposableLambdaKt
import app.core.RecomposeScopeImplKt

internal class PreviewWithSelectedIconPreview(
    private val isSegmentItemEnabled: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        val isSegmentItemEnabled = isSegmentItemEnabled
        @Suppress("NAME_SHADOWING")
        val changed = RecomposeScopeImplKt.updateChangedFlags(changed or 0x1)
        val composerImpl = composer as ComposerImpl
        composerImpl.a0(1203070)
        // When none of bits 0xe are set, h(isSegmentItemEnabled) decides whether 0x4 or 0x2 is
        // added; changed 0x1 yields 0x5 or 0x3.
        val dirty = if (changed and 0xe == 0x0) {
            (if (composerImpl.h(isSegmentItemEnabled)) 0x4 else 0x2) or changed
        } else {
            changed
        }
        // Both 0x5 and 0x3 masked with 0xb differ from 0x2, so in that example the theme is always
        // rendered.
        if (dirty and 0xb != 0x2 || composerImpl.y().not()) {
            UiKitTheme(
                null, null, false,
                ComposableLambdaKt.composableLambda(
                    composerImpl, -282592249, true,
                    PreviewWithSelectedIconContent(isSegmentItemEnabled)
                ),
                composerImpl, 3072, 7
            )
        } else
            composerImpl.S()
        // Schedule this preview to run again on recomposition.
        composerImpl.s()?.block =
            PreviewWithSelectedIconPreview(isSegmentItemEnabled, changed)
    }
}
