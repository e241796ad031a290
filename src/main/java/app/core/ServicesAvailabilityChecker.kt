package app.core

/**
 * Looks at the device's services with the application's context.
 */
class ServicesAvailabilityChecker(val contextProvider: ContextProvider)
