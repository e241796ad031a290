/*
 * Sends CloseClicked through the callback on each call. It is used for the back control in
 * TopAppBarContent.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.CloseClicked
import app.core.MykLicensesAction

internal class TopAppBarBackClickAction(
    val callback: (MykLicensesAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(CloseClicked)
    }
}
