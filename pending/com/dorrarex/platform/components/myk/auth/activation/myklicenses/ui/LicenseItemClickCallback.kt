package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import common.LicenseListItem
import common.LicenseSelected
import common.MykLicensesAction

/**
 * Turns a tapped list row into a LicenseSelected action for the shared callback.
 */
internal class LicenseItemClickCallback(
    private val callback: (MykLicensesAction) -> Unit,
) : (LicenseListItem) -> Unit {
    override fun invoke(licenseListItem: LicenseListItem) {
        callback(LicenseSelected(licenseListItem))
    }
}
