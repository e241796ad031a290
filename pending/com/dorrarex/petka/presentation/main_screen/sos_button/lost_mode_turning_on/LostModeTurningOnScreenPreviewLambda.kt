/*
 * Runs a preview inside a group keyed -1513530561. It either calls S() or draws lambda4 from
 * ComposableSingletons$LostModeTurningOnScreenKt inside UiKitTheme.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.internal.Lambda
import app.core.BitPacking

internal class LostModeTurningOnScreenPreviewLambda(
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is forced on before updateChangedFlags; for example, changed = 0 becomes 1.
        val _changed = BitPacking.updateChangedFlags(changed or 1)
        val composerImpl = composer as e
        composerImpl.a0(-1513530561)
        if (_changed == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(null, null, false,
                `ComposableSingletons$LostModeTurningOnScreenKt`.lambda4, composerImpl, 3072, 7)
        }
        // When s() returns a non-null value, its d_2 is set to a fresh instance of this class
        // built with _changed.
        val end = composerImpl.s()
        if (end != null) {
            end.d_2 = LostModeTurningOnScreenPreviewLambda(_changed)
        }
    }

}
