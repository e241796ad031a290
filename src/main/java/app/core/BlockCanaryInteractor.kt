package app.core

/** Starts the main-thread block watcher of debug builds. */
interface BlockCanaryInteractor {
    fun initBlockCanary()
}
