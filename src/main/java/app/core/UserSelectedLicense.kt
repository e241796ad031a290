/*
 * License-selection event that carries the chosen commercial license info.
 */
package app.core

data class UserSelectedLicense(val mykCommercialLicenseInfo: MykCommercialLicenseInfo) :
    LicenseSelectionEvent
