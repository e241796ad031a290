package app.core

/** The welcome host's stack: the welcome screen and the EULA. */
data object WelcomeNavigationHost : NavigationHost
