package app.core

/** The map's configuration the app hands to the Yandex map module: its MapKit API key. */
class YandexMapConfig(override val apiKey: String) : YandexMapApiKeyProvider
