/*
 * Wraps the preview content in UiKitTheme inside a restart group, passing
 * SoundButtonPreviewContentLambda through ComposableUtils.composableLambda as the theme content.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.SoundData
import kotlin.jvm.internal.Lambda

internal class SoundButtonPreviewLambda(
    private val soundData: SoundData,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val data = soundData
        // These flags are computed before composing so that the restart lambda below carries them;
        // bit 0 is always set.
        val updatedFlags = BitPacking.updateChangedFlags(changedFlags or 1)
        composer.startRestartGroup(-82365975)
        UiKitTheme(
            null,
            null,
            false,
            ComposableUtils.composableLambda(composer, 387555840, true, SoundButtonPreviewContentLambda(data)),
            composer,
            3072,
            7
        )
        val scope = composer.endRestartGroup()
        // If endRestartGroup returns a scope, a new SoundButtonPreviewLambda with the same data
        // and the updated flags is registered so that scope can run this body again.
        if (scope != null) {
            scope.updateScope(SoundButtonPreviewLambda(data, updatedFlags))
        }
    }
}
