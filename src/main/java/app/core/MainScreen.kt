package app.core

/** The main host's stack (the main screen and the screens pushed over it). */
data object MainScreen : NavigationHost
