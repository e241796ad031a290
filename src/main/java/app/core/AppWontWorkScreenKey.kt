package app.core

/** The services step's slot for the app-won't-work sheet. */
data object AppWontWorkScreenKey : NavigationHost
