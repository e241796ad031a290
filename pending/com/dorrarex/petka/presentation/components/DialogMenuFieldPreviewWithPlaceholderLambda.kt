/*
 * Renders the placeholder preview: UiKitTheme wraps DialogMenuFieldLambdas.lambda3, then a new
 * instance of this class, carrying the packed flag, is stored into the scope that s() returns.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class DialogMenuFieldPreviewWithPlaceholderLambda(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedChanged = BitPacking.packBits(changed or 1)
        val items = defaultItems
        val composerImpl = composer as ComposerImpl
        composerImpl.a0(-411289924)
        // Both conditions must hold to skip the theme: a zero packed flag and a true result from
        // y(); S() is then called.
        if (updatedChanged == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(null, null, false, DialogMenuFieldLambdas.lambda3, composerImpl, 3072, 7)
        }
        val scope: RecomposeScopeImpl? = composerImpl.s()
        // The new instance is stored only when s() returns a scope.
        if (scope != null) {
            scope.d_2 = DialogMenuFieldPreviewWithPlaceholderLambda(updatedChanged)
        }
    }
}
