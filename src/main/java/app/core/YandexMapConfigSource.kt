package app.core

/** The start's name for what gives the Yandex map its API key. */
typealias YandexMapConfigSource = YandexMapApiKeyProvider
