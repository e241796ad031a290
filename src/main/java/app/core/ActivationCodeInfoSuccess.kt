package app.core

/** The activation code's information, as the account server gave it. */
data class ActivationCodeInfoSuccess(val activationCodeInfo: MykActivationCodeInfo) : LicenseResult
