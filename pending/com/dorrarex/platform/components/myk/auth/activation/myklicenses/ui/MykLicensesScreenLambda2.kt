/*
 * Hands b1.b the icon from CompositingUtil.icon() and the iconColor of the AppColors read from
 * LocalUiKitColors. This happens unless the changed value ANDed with 0xb equals 2 and y() returns
 * true; in that case only S() runs and nothing is passed to b1.b.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.AppColors
import app.core.CompositingUtil
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/* compiled from: MykLicensesScreen.kt */
object MykLicensesScreenLambda2 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            val icon = CompositingUtil.icon()
            val composerImpl = composer as e
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(LocalUiKitColors) as AppColors
            composerImpl.q(false)
            b1.b(icon, null, null, colors.iconColor, composer, 48, 4)
            return
        }

        (composer as e).S()
    }
}
