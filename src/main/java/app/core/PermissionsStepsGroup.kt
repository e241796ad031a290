package app.core

/** The first-run permission steps' slot: permissions, then permissions done. */
data object PermissionsStepsGroup : NavigationHost
