package app.core

/** The pet creation host's slot: the form, the done screen, the tag connection, the owner's contacts. */
data object PetCreationNavigationHost : NavigationHost
