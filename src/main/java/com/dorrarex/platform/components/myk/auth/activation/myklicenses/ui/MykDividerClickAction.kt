/*
 * Sends the fixed onClickAction through the callback each time it runs, so the action is chosen
 * when the instance is built.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.MykLicensesAction

internal class MykDividerClickAction(
    private val callback: (MykLicensesAction) -> Unit,
    private val onClickAction: MykLicensesAction
) : () -> Unit {
    override fun invoke() {
        callback(onClickAction)
    }
}
