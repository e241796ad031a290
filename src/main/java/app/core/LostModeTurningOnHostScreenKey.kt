package app.core

/** The lost-mode-on host's slot: the turning-on screen, then its done screen. */
data object LostModeTurningOnHostScreenKey : NavigationHost
