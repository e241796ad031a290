/*
 * Binds one license to a click handler, so the handler runs with that license and no arguments are
 * needed at call time.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.LicenseListItem

internal class LicenceItemClickAction(
    private val onClick: (LicenseListItem) -> Unit,
    private val license: LicenseListItem
) : () -> Unit {
    override fun invoke() {
        onClick(license)
    }
}
