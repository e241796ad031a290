/*
 * Wraps a clicked license in LicenseSelected and sends it through the callback.
 * ItemsIndexedItemContent caches one instance per callback.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.LicenseListItem
import app.core.LicenseSelected
import app.core.MykLicensesAction

internal class LicenseItemClickCallback(
    private val callback: (MykLicensesAction) -> Unit,
) : (LicenseListItem) -> Unit {
    override fun invoke(licenseListItem: LicenseListItem) {
        callback(LicenseSelected(licenseListItem))
    }
}
