/*
 * Renders a title with the theme's headline style provided under t3.a, following the same path as
 * the navigation icon. The typography comes from LocalUiKitTypography, read between the Z and q
 * calls. Unlike the icon path, the value is bound with local.provides rather than
 * ComposeUpdater.provideValue.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.i
import app.core.ComposableUtils
import app.core.ProvidableLocal
import app.core.UiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

internal class KasperskyTopAppBarTitleContent(
    private val title: Function2<d, Int, Unit>
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // Masking with 0xb ignores bit 4, so changed 6 masks to 2 and may skip, while changed 3
        // always renders.
        if ((changed and 0xb) == 2 && (composer as e).y()) {
            (composer as e).S()
            return
        }
        val local: ProvidableLocal = t3.a
        val composerImpl = composer as e
        composerImpl.Z(-1152023942)
        val typography = composerImpl.k(LocalUiKitTypography) as UiKitTypography
        composerImpl.q(false)
        // The title is shown with the theme's headline style provided.
        i.a(
            local.provides(typography.headLineS),
            ComposableUtils.composableLambda(
                composer,
                336419655,
                true,
                KasperskyTopAppBarTitleWrapper(this.title)
            ),
            composer,
            0x38
        )
    }
}
