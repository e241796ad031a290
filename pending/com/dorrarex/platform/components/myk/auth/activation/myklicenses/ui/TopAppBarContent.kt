/*
 * Fills the top bar's navigation slot. When showBackArrow is true, it emits a back control tagged
 * "back_button" that sends CloseClicked through the callback. When it is false, nothing is
 * emitted.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.EmptyModifier
import app.core.MykLicensesAction

internal class TopAppBarContent(
    private val showBackArrow: Boolean,
    private val callback: (MykLicensesAction) -> Unit
) : (d, Int) -> Unit {
    override fun invoke(composer: d, currentComposerKey: Int) {
        // The body is skipped only when the 0xB bits equal 2 and y() returns true.
        if ((currentComposerKey and 0xB) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        if (showBackArrow) {
            val composerImpl = composer as e
            composerImpl.Z(-571450045)
            val callbackChanged = composerImpl.i(callback)
            val callback = callback
            var cached = composerImpl.K()
            // A new TopAppBarBackClickAction is stored with j0 only when i(callback) reports a
            // change or K() returns the d.a.a sentinel, so repeated calls with the same callback
            // reuse one instance.
            if (callbackChanged || cached === d.a.a) {
                cached = TopAppBarBackClickAction(callback)
                composerImpl.j0(cached)
            }
            val onClick = cached as () -> Unit
            composerImpl.q(false)
            // The control's content comes from MykLicensesScreenLambdas.composableLambda2 and is
            // passed with the cached click handler.
            androidx.compose.material3.c.i(onClick, androidx.compose.ui.platform.e.k("back_button", EmptyModifier), false,
                null, null, MykLicensesScreenLambdas.composableLambda2, composerImpl, 196656, 0x1C)
        }
    }
}
