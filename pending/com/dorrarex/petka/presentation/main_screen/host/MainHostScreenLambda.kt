/*
 * Works like MainHostComponentScreenLambda except that its content is a
 * MainHostScreenLambdaContent and the remembered lambda uses a different key: it reads AppColors
 * from LocalUiKitColors and places the event's screen on colors.background through e3.a.
 */
package com.dorrarex.petka.presentation.main_screen.host

import androidx.compose.foundation.layout.w
import androidx.compose.material3.e3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitThemeLocals
import app.core.AppColors
import app.core.ComposableUtils
import app.core.CreatedEvent

internal object MainHostScreenLambda : Function3<CreatedEvent, d, Int, Unit> {
    override fun invoke(p1: CreatedEvent, p2: d, p3: Int) {
        // The passed d must be an e, and the local at LocalUiKitColors must hold AppColors, or the
        // casts throw ClassCastException.
        val stopRestartGroup = p2 as e
        // Read the theme colors inside their own group
        stopRestartGroup.Z(-703116517)
        val colors = stopRestartGroup.k(UiKitThemeLocals.LocalUiKitColors) as AppColors
        stopRestartGroup.q(false)
        // Full-size surface on the theme background that hosts the child screen
        e3.a(
            w.c, null, colors.background, 0L, 0.0f, 0.0f, null,
            ComposableUtils.rememberComposableLambda(
                p2,
                -298952601, true,
                MainHostScreenLambdaContent(p1)
            ),
            p2, 0xc00006, 0x7a
        )
    }
}
