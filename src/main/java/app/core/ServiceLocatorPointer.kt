package app.core

/** The configurators' name for the locator pointer. */
typealias ServiceLocatorPointer = LocatorPointer
