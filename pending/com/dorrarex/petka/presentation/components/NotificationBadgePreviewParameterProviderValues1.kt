/*
 * Reads the AppColors from LocalUiKitColors through the composer and returns its primary color
 * wrapped in a Color2. The changed flags are not read.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.AppColors
import app.core.Color2
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

object NotificationBadgePreviewParameterProviderValues1 : Function2<Composer, Int, Color2> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ): Color2 {
        // The cast throws ClassCastException if the composer is not a ComposerImpl, and the cast
        // on the next lookup fails the same way if the local does not hold AppColors.
        val impl = composer as ComposerImpl
        impl.Z(1798165570)
        impl.Z(-703116517)
        val colors = impl.k(LocalUiKitColors) as AppColors
        impl.q(false)
        val color = colors.primary
        impl.q(false)
        return Color2(color)
    }
}
