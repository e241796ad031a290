/*
 * Looks up the UiKit colors and passes the fixed string "Dialog content" with colors.text to t3.b,
 * unless the change-mask check below sends control to S() instead.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.material3.t3
import app.core.AppColors
import app.core.PainterModifier
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object AdaptiveBottomDialogLambda1 : Lambda<kotlin.Unit>(3),
    Function3<PainterModifier, androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(scope: PainterModifier, composer: androidx.compose.runtime.d, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.e
        // 0x51 keeps bits 0x40, 0x10 and 0x01, so changed = 0x10 passes the first test, while 0x11
        // or 0x50 fails it and always builds the body.
        if ((changed and 0x51) == 0x10 && composerImpl.y()) {
            composerImpl.S()
        } else {
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(UiKitTheme.LocalUiKitColors) as AppColors
            composerImpl.q(false)
            t3.b(
                "Dialog content", null, colors.text, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0x6, 0, 0x1fffa
            )
        }
    }
}
