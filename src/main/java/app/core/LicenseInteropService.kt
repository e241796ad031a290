package app.core

/** Tells the account the licence this app has, once it signed in. */
interface LicenseInteropService {
    suspend fun reportCurrentLicense()
}
