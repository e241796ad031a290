/*
 * Draws the top-bar close icon button only when showCloseButton is true; otherwise it emits
 * nothing. The click goes through a CloseButtonAction wrapping onCloseClicked, and the button is
 * tagged "navigation_icon" with AutoLoginScreenLambdas.closeIcon as its content.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.material3.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.EmptyModifier

internal class CloseButtonContent(
    val showCloseButton: Boolean,
    val onCloseClicked: Function0<Unit>
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // As with the other content lambdas, changed 2 with a true y() returns after S(). Any
        // other low bits go on to the showCloseButton test.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        if (showCloseButton) {
            val composerImpl = composer as e
            composerImpl.Z(-1962267597)
            // i(onCloseClicked) is true when this callback differs from the one seen before, which
            // forces a new CloseButtonAction.
            val actionChanged = composerImpl.i(onCloseClicked)
            val function = onCloseClicked
            var action = composerImpl.K()
            // Reuses the remembered click action unless the callback changed.
            if (actionChanged || action === d.a.a) {
                action = CloseButtonAction(function)
                composerImpl.j0(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = action as Function0<Unit>
            composerImpl.q(false)
            c.i(
                onClick,
                androidx.compose.ui.platform.e.k("navigation_icon", EmptyModifier.INSTANCE),
                false,
                null,
                null,
                AutoLoginScreenLambdas.closeIcon,
                composerImpl,
                196656,
                28
            )
        }
    }
}
