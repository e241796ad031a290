package app.core

/** Receives the new network state as the ordinal of NetworkState. */
fun interface NetworkStateCallback {
    fun onStateChanged(state: Int)
}
