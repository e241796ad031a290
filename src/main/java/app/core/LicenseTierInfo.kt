package app.core

/** A unified application licence's tier, as the account server describes it. */
data class LicenseTierInfo(val tier: String, val licenseObjectTierId: Int, val isAccountBased: Boolean, val ownerId: String?)
