/*
 * Reads the AppColors from LocalUiKitColors through the composer and returns its onSecondary color
 * wrapped in a Color2. The changed argument plays no part in the result.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.AppColors
import app.core.Color2
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

object NotificationBadgePreviewParameterProviderValues4 : Function2<Composer, Int, Color2> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ): Color2 {
        // The cast throws ClassCastException for a Composer that is not a ComposerImpl, and the
        // later cast to AppColors fails the same way.
        val impl = composer as ComposerImpl
        impl.Z(-2021036224)
        impl.Z(-703116517)
        val colors = impl.k(LocalUiKitColors) as AppColors
        impl.q(false)
        val color = colors.onSecondary
        impl.q(false)
        return Color2(color)
    }
}
