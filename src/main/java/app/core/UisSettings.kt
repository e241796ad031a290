package app.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Where the UIS is and what the app asks it for. The URL is a setting: the system property
 * petka.server.myk (the base of the account servers; the start command and the tests point it at
 * 127.0.0.1) followed by "uis/", else the production UIS.
 */
class UisSettings(
    val uisUrl: String = System.getProperty(SERVERS_PROPERTY)?.let { it.trimEnd('/') + "/uis/" } ?: "https://identity.alpha.example/",
    val uisRealm: String = "https://center.alpha.example/",
    val uisScope: String = "openid",
    val requestTimeout: Duration = 30.seconds,
) {
    companion object {
        const val SERVERS_PROPERTY = "petka.server.myk"
    }
}
