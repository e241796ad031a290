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
    val locale: () -> Pair<Language, Country>,
    val clientId: String = "CLIENT_ID",
    val redirectUrl: String = "demoapp://signin_callback",
    val authUrl: String = "https://login.example",
    val scope: String = "openid profile email",
    val hCaptchaEnabled: Boolean = true
)
