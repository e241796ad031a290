package app.core

/** The main screen's dialog slot (failed-to-ring and too-many-profiles dialogs). */
data object FailedToRingOnTagScreen : NavigationHost
