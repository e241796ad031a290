package app.core

/** A module created by the service locator for one spec, bound to the native locator. */
interface LocatorServiceBinding
