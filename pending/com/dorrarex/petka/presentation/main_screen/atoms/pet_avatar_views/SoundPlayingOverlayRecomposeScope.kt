/*
 * Replays one SoundPlayingOverlay call with the modifier, indicatorSize and defaultFlags it was
 * built with; the changed value gets its lowest bit set by or 0b01 before
 * RecomposeFlags.updateChangedFlags, and the flags given to invoke are not used.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

import androidx.compose.runtime.d
import app.core.RecomposeFlags
import app.core.UiModifier

class SoundPlayingOverlayRecomposeScope internal constructor(
    private val modifier: UiModifier,
    private val indicatorSize: Float,
    private val changed: Int,
    private val defaultFlags: Int
): Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, flags: Int) {
        SoundPlayingOverlay(this.modifier, this.indicatorSize, composer, RecomposeFlags
                .updateChangedFlags(this.changed or 0b01)
            , this.defaultFlags
        )
    }
}
