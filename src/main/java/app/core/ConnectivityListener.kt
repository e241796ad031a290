package app.core

/** NetworkStateMonitor's name for [NetworkListener]. */
typealias ConnectivityListener = NetworkListener
