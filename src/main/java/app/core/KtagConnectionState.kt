package app.core

/**
 * Where a tag connection stands: disconnected, connected (link up, not yet authenticated) or
 * authenticated (commands accepted).
 */
sealed class KtagConnectionState {
    open val isConnected: Boolean get() = false

    open fun isAuthenticated(): Boolean = false
}
