package app.core

/** Keeps connections to the user's tags while the app runs. */
interface KtagConnectionsManager {
    fun startKtagsObserving()
}
