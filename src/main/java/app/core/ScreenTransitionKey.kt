package app.core

/** The tag connecting screen's dialog slot, where its errors open. */
data object ScreenTransitionKey : NavigationHost
