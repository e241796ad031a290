/*
 * Composes the UiKitTheme wrapper around PetKaTextButtonLambdas.previewContent and then stores a
 * fresh copy of itself on the current scope. The copy carries the packed flags, so each restart
 * re-enters with the value computed on the previous run.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class TextButtonPreviewUpdate(
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateFlags: Int) {
        // Forcing the lowest bit on means a captured changed of 0 is packed as 1.
        val packed = BitPacking.packBits(changed or 1)
        val impl = composer as ComposerImpl
        impl.a0(-887589076)
        // A nonzero packed value always composes. Only a zero from packBits lets y() decide, and
        // the else branch calls S().
        if (packed != 0 || !impl.y()) {
            UiKitTheme(null, null, false, PetKaTextButtonLambdas.previewContent, impl, 3072, 7)
        } else {
            impl.S()
        }
        // When s() returns null, no copy is stored and a later restart has nothing to run.
        val scope = impl.s()
        if (scope != null) {
            // Restart block for the next recomposition of the preview
            scope.d = TextButtonPreviewUpdate(packed)
        }
    }
}
