package app.core

/** The permissions screen's slot for its sheets: explanation, settings instruction, app won't work. */
data object PermissionsScreenKey : NavigationHost
