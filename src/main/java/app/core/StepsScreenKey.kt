package app.core

/** The tag connection screen's slot: the steps screen. */
data object StepsScreenKey : NavigationHost
