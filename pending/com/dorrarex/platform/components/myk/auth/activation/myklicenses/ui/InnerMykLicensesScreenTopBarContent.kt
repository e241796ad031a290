/*
 * Draws the top bar slot by passing state.showBackArrow and the callback to
 * mykLicensesScreenTopAppBar.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.MykLicensesAction
import app.core.MykLicensesState

internal class InnerMykLicensesScreenTopBarContent(
    private val state: MykLicensesState,
    private val callback: (MykLicensesAction) -> Unit
) : (d, Int) -> Unit {
    override fun invoke(composer: d, currentComposerKey: Int) {
        // The call is skipped only when the 0xB bits equal 2 and y() returns true; any other
        // combination draws the bar.
        if ((currentComposerKey and 0xB) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        mykLicensesScreenTopAppBar(state.showBackArrow, callback, composer, 0, 0)
    }
}
