/*
 * Runs a restartable group that wraps DefaultDisappearingToolbarContentLambdas.lambda1 in
 * UiKitTheme, and skips the body when allowed. When the group ends with a scope, it registers a
 * new instance of itself holding the updated flags, so a restart repeats this same path.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.internal.Lambda

internal class DefaultDisappearingToolbarContentPreviewLambda1(
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val defaultChanged = BitPacking.updateChangedFlags(changed or 1)
        composer.startRestartGroup(1387704402)
        // The body is skipped only when the updated flags are zero and the composer reports
        // skipping.
        when (defaultChanged == 0 && composer.skipping) {
            true -> composer.skipToGroupEnd()
            false -> {
                UiKitTheme(
                    null,
                    null,
                    false,
                    DefaultDisappearingToolbarContentLambdas.lambda1,
                    composer,
                    3072,
                    7
                )
            }
        }
        val scope = composer.endRestartGroup()
        // When endRestartGroup returns null, no restart lambda is registered.
        if (scope == null) return
        scope.updateScope(DefaultDisappearingToolbarContentPreviewLambda1(defaultChanged))
    }
}
