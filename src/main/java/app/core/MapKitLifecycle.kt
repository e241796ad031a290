package app.core

/** The map views' MapKit lifecycle: the initializer the DI module binds. */
typealias MapKitLifecycle = YandexMapKitInitializer
