/*
 * Returns the footNoteSemiBold style of the UI kit typography from LocalUiKitTypography; the Int
 * argument is not read.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

internal object SegmentTextStyleLambda : Function2<Composer, Int, TextStyle> {
    override fun invoke(composer: Composer, i: Int): TextStyle {
        // The two groups are opened outer then inner and closed inner then outer, so the
        // typography read sits inside balanced groups.
        composer.startReplaceableGroup(1810650137)
        composer.startReplaceableGroup(-1152023942)
        val textStyle = composer.consume(LocalUiKitTypography).footNoteSemiBold
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return textStyle
    }
}
