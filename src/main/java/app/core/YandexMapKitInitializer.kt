package app.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * MapKit, set up once per process (API key, initialize) by the map's DI module; [startCount]
 * counts the map views shown, so MapKit runs while at least one is.
 */
class YandexMapKitInitializer {
    companion object {
        val initialized = AtomicBoolean(false)
        val startCount = AtomicInteger(0)
        const val tag = "MapKitLifecycle"
    }
}
