package app.core

/** The root screen's slot: the first-run wizard, the main host or the changed-agreements host. */
data object PetkaRootHost : NavigationHost
