/*
 * Composes the UiKitTheme wrapper around PetkaTopProgressBarLambdas.lambda1 and then registers a
 * fresh copy of itself on the current scope. The copy carries the packed flags, so the next
 * restart composes again with the value computed on this run.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

class PetkaTopProgressBarPreviewUpdate(
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, updateFlags: Int) {
        // The lowest bit is forced on before packing, so a captured changed of 0 is packed as 1.
        val packed = BitPacking.packBits(changed or 1)
        val impl = composer as ComposerImpl
        impl.a0(-1938394744)
        val shouldCompose = packed != 0
        // Any nonzero packed value composes. y() is consulted only when packBits returns zero, and
        // the else branch calls S() in place of the theme.
        if (shouldCompose || !impl.y()) {
            UiKitTheme(null ,null ,false
                ,PetkaTopProgressBarLambdas.lambda1 ,impl
                ,3072 ,7)
        } else {
            impl.S()
        }
        // s() may return null. In that case no new instance is stored and this run leaves nothing
        // for a later restart.
        val scope = impl.s()
        if (scope != null) {
            // Restart block for the next recomposition of the preview
            scope.d = PetkaTopProgressBarPreviewUpdate(packed)
        }
    }
}
