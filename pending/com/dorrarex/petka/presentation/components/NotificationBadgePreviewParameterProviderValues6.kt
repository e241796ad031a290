/*
 * Reads the AppColors from LocalUiKitColors and returns its onPrimary color as a Color2, the same
 * entry NotificationBadgePreviewParameterProviderValues2 returns. Only the first number passed to
 * Z differs.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.AppColors
import app.core.Color2
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

object NotificationBadgePreviewParameterProviderValues6 : Function2<Composer, Int, Color2> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ): Color2 {
        val impl = composer as ComposerImpl
        impl.Z(1599864287)
        impl.Z(-703116517)
        val colors = impl.k(LocalUiKitColors) as AppColors
        impl.q(false)
        val color = colors.onPrimary
        impl.q(false)
        return Color2(color)
    }
}
