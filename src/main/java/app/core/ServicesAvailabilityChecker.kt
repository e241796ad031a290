package app.core

/**
 * Looks at the device's services with the application's context; [servicesAvailabilitySource]
 * tells whether Google Play services are there.
 */
class ServicesAvailabilityChecker(
    val contextProvider: ContextProvider,
    val servicesAvailabilitySource: GoogleServicesAvailability = GoogleServicesAvailability.INSTANCE,
)
