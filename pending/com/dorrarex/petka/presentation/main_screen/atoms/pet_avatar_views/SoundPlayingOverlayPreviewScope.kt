/*
 * Runs a themed preview of SoundPlayingOverlay and keeps it runnable again. invoke sets the lowest
 * bit of the stored changed value with or 0b01 and passes it through
 * RecomposeFlags.updateChangedFlags into SoundPlayingOverlayPreview. That method either calls S()
 * or hands soundPlayingOverlayLambda to UiKitTheme. It then stores a new instance with the same
 * value in the d field of the e0 from s(), when that is non-null.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import app.core.RecomposeFlags
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

class SoundPlayingOverlayPreviewScope internal constructor(
    private val changed: Int
): Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, flags: Int) {
        this.SoundPlayingOverlayPreview(composer, RecomposeFlags
                .updateChangedFlags(this.changed or 0b01)
        )
    }

    private fun SoundPlayingOverlayPreview(composer: d, changed: Int) {
        val composerImpl = composer as e
        composerImpl.a0(-1409825869)
        if (changed == 0 && composerImpl.y()) {
            composerImpl.S()
        }  else {
            UiKitTheme(null, null, false, SoundPlayingOverlaySingletons.soundPlayingOverlayLambda, composerImpl, 3072, 0b0111)
        }

        // Register this scope again so the preview can recompose
        val scope: e0? = composerImpl.s()
        if (scope != null) {
            scope.d = SoundPlayingOverlayPreviewScope(changed)
        }
    }
}
