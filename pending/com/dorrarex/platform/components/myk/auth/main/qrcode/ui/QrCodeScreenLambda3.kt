package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.UiKitColors
import app.core.screenIcon

/**
 * Composable body that draws the screen icon tinted with the theme's icon colour, returning early
 * when skipped.
 */
internal object QrCodeScreenLambda3 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // Nothing changed: skip to the end of the group when recomposition may be skipped
        if ((changed and 0xb) == 2) {
            val impl = composer as e
            if (impl.y()) {
                impl.S()
                return
            }
        }
        val icon = screenIcon()
        val impl = composer as e
        // Group around reading the theme colors from the composition local
        impl.Z(-703116517)
        // The cast assumes the composition local holds a UiKitColors; any other value throws
        // ClassCastException here.
        val colors = impl.k(LocalUiKitColors) as UiKitColors
        impl.q(false)
        b1.b(icon, null, null, colors.iconTint, composer, 48, 4)
    }
}
