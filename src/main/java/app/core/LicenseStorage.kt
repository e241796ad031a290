package app.core

/** What the licensing part knows of this app's licence, as the account client is told it. */
interface LicenseStorage {
    suspend fun createLicenseSpec(): LicenseSpec
}
