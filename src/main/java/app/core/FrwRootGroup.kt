package app.core

/** The first-run wizard's slot: welcome, sign-in or the permission steps. */
data object FrwRootGroup : NavigationHost
