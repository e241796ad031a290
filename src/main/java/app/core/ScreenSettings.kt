package app.core

/** The changed-agreements host's stack: the agreements screen and the EULA. */
data object ScreenSettings : NavigationHost
