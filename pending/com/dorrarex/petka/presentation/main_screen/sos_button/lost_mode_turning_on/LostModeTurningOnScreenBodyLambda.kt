/*
 * Renders a bottom bar through defaultBottomBarContent. The isScrolled argument is passed straight
 * through, and the content is a LostModeTurningOnScreenContentLambda built from the two captured
 * fields. The change bits for isScrolled decide whether the whole call may be skipped.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import com.dorrarex.petka.presentation.components.scroll.defaultBottomBarContent
import kotlin.jvm.internal.Lambda
import app.core.ComposableUtils

internal class LostModeTurningOnScreenBodyLambda(
    private val onTurnOnButtonClicked: () -> Unit,
    private val isTurnOnButtonEnabled: Boolean
) : Lambda<Unit>(3), Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(isScrolled: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1–3 hold isScrolled's change state. When the caller left them unset, they are
        // filled with 4 if h(isScrolled) returns true, else 2.
        if ((changed and 14) == 0) {
            dirty = dirty or if ((composer as e).h(isScrolled)) 4 else 2
        }
        // Example: changed = 16 with h returning false gives dirty = 18. Since 18 and 91 = 18, the
        // skip path is tried.
        if ((dirty and 91) == 18) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // Only isScrolled's change bits, masked by 14, are forwarded, combined with 0x30000.
        defaultBottomBarContent(
            isScrolled,
            null,
            0L,
            null,
            false,
            ComposableUtils.composableLambda(
                composer,
                -402190483,
                true,
                LostModeTurningOnScreenContentLambda(onTurnOnButtonClicked, isTurnOnButtonEnabled)
            ),
            composer,
            (dirty and 14) or 0x30000,
            30
        )
    }

}
