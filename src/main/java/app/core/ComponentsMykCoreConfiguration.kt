package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Конфигурация компонентов
 */
data class ComponentsMykCoreConfiguration(
    val workDirectory: File,
    val coroutineScope: CoroutineScope,
    val applicationNameUrlParam: String = "PetKa",
    val languageCodeProvider: () -> String,
    val clientId: String = "CLIENT_ID",
    val redirectUrl: String = "demoapp://signin_callback",
    val authUrl: String = "https://login.example",
    val scope: String = "openid profile email",
    val hCaptchaEnabled: Boolean = true
) {
    /** The app's language code for the account server (e.g. "en"). */
    fun locale(): String = languageCodeProvider()

    /** The account part's preferences file. */
    val dataStoreFile: File get() = File(workDirectory, "datastore/myk_prefs.preferences_pb")
}
