/*
 * Preview entry that wraps TwoLinedCardWithLeadingIconSingletons.previewContent in UiKitTheme and
 * registers a restart lambda on the scope returned by s().
 */
package com.dorrarex.petka.presentation.components.cards

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.RecomposeFlags

private fun TwoLinedCardWithLeadingIconPreview(composer: d?, changed: Int) {
    val composerImpl = composer as e
    composerImpl.a0(-903026810)
    if (changed == 0 && composerImpl.y()) {
        composerImpl.S()
    } else {
        UiKitTheme(null, null, false, TwoLinedCardWithLeadingIconSingletons.previewContent, composerImpl, 3072, 7)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // Restart with the same arguments on recomposition
        scope.d_2 = { restartComposer: d, _: Int ->
            TwoLinedCardWithLeadingIconPreview(restartComposer, RecomposeFlags.updateChangedFlags(changed or 1))
        }
    }
}
