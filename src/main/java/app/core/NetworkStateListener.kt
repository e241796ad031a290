package app.core

/** The dispatcher's name for [NetworkListener]. */
typealias NetworkStateListener = NetworkListener
