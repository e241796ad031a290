package app.core

import javax.inject.Provider

/** The providers of the pet form's view model factory (pets, context, notifications, the form's analytics). */
class PetFormDependencies(
    @JvmField val petsInfoInteractorProvider: Provider<*>,
    @JvmField val contextProviderProvider: Provider<*>,
    @JvmField val notificationsInteractorProvider: Provider<*>,
    @JvmField val petCreateOrEditAnalyticsProvider: Provider<*>,
)
