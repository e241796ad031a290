package app.core

/** The slot of the main screen's owner contacts creation: the form, then the done screen. */
data object MainScreenOwnerContactInfoCreationHost : NavigationHost
