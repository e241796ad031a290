/*
 * Returns a new YandexMapConfig, built from a fixed key string, on every call.
 */
package com.dorrarex.petka.domain.initialization

import app.core.YandexMapConfig
import app.core.YandexMapConfigSource

internal class YandexMapConfigProvider : () -> YandexMapConfigSource {
    override fun invoke(): YandexMapConfigSource =
        YandexMapConfig("YANDEX_MAPKIT_API_KEY_PLACEHOLDER")
}
