package app.core

/** The steps screen's slot: permissions, services, tag connecting, tag connected. */
data object ServicesTurningOnScreenKey : NavigationHost
