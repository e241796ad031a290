package app.core

/** The pet profiles' root's child stack (mini profile, then the full profile), in no file: written from its callers. */
data object ProfileRootNavigationHost : NavigationHost
