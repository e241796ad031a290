package app.core

/** The app's MapKit API key. */
interface YandexMapApiKeyProvider {
    val apiKey: String
}
