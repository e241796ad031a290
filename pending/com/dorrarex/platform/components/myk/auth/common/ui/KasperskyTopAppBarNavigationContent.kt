/*
 * Renders a navigation icon with the theme's icon colour provided under h0.a. The colours come
 * from LocalUiKitColors, read between the Z and q calls. The icon itself runs inside a
 * KasperskyTopAppBarNavigationWrapper lambda that is passed to i.a.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.material3.h0
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.i
import app.core.AppColors
import app.core.ComposeUpdater
import app.core.ComposableUtils
import app.core.ProvidableLocal
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal class KasperskyTopAppBarNavigationContent(
    private val navigationIcon: Function2<d, Int, Unit>
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // It skips only when the masked flags equal 2 and y() is true; for example changed 2 may
        // skip, while changed 3 masks to 3 and always renders.
        if ((changed and 0xb) == 2 && (composer as e).y()) {
            (composer as e).S()
            return
        }
        val local: ProvidableLocal = h0.a
        val composerImpl = composer as e
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        i.a(
            ComposeUpdater.provideValue(colors.iconColor, local),
            ComposableUtils.composableLambda(
                composer,
                -1448983607,
                true,
                KasperskyTopAppBarNavigationWrapper(this.navigationIcon)
            ),
            composer,
            0x38
        )
    }
}
