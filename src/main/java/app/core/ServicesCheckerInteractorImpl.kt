package app.core

/**
 * Checks the device's services through the given checker.
 */
class ServicesCheckerInteractorImpl(val servicesChecker: ServicesAvailabilityChecker) : ServicesCheckerInteractor
