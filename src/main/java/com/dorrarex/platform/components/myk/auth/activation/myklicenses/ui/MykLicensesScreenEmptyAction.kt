package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

/**
 * A no-argument action that does nothing.
 */
internal object MykLicensesScreenEmptyAction: () -> Unit {
    override fun invoke() {
    }
}
