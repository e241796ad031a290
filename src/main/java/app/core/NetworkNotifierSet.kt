package app.core

/** The instrumental network notifier's name for the set element type [NetworkListener]. */
typealias NetworkNotifierSet = NetworkListener
