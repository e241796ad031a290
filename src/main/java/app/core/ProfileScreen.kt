package app.core

/** The main screen's bottom slot (the pet profiles' sheet). */
data object ProfileScreen : NavigationHost
