package app.core

import javax.inject.Provider

/**
 * What the permissions screen is built from; the screen that hosts the permissions step registers
 * the factory with its own completion callback.
 */
class PermissionsComponentScreenFactory(
    val viewModelFactoryProvider: Provider<PermissionsViewModelFactory>,
    val interactorProvider: Provider<PermissionAnalyticsInteractorFactory>,
)
