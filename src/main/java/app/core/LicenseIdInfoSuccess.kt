package app.core

/** The licence's information, looked up by its id. */
data class LicenseIdInfoSuccess(val licenseIdInfo: MykLicenseIdInfo) : LicenseResult
