package app.core

/** Watches the account's deletion on the server and signs the app out of it. */
interface MyKAccountDeletedObserver {
    fun startObserving()
}
