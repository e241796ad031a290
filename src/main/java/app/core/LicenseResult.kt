package app.core

/** What a licence request of the account client ended with (a success or an error value). */
interface LicenseResult
