package app.core

/** What a licence request ends with (LicenseResultData carries its result code). */
interface LicenseOutcome
