package app.core

/** The callers' name for the options an account is created with. */
typealias AccountCreationOptions = MykAccountCreationOptions

/** No region, no locale, nothing accepted yet. */
fun defaultAccountCreationOptions(): AccountCreationOptions = MykAccountCreationOptions(
    countryCode = null,
    locale = null,
    isReceiveNews = false,
    isTermsAccepted = false,
    isRegionSelected = false,
    isPasswordGenerated = false,
    isAdCompliance = false,
)
