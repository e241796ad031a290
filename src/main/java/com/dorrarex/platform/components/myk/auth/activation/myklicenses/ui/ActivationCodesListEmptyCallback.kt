/*
 * Accepts any MykLicensesAction and does nothing.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.MykLicensesAction

internal object ActivationCodesListEmptyCallback: (MykLicensesAction) -> Unit {
    override fun invoke(action: MykLicensesAction) {
    }
}
