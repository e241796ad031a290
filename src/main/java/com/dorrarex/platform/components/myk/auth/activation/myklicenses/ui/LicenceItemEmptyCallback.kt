package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.LicenseListItem

/**
 * Ignores every LicenseListItem it is given.
 */
internal object LicenceItemEmptyCallback: (LicenseListItem) -> Unit {
    override fun invoke(license: LicenseListItem) {
    }
}
