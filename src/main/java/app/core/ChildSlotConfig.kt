package app.core

/** The main screen's permissions-and-services host's slot: the steps screen. */
data object ChildSlotConfig : NavigationHost
