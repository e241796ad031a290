package app.core

/** Starts the memory-leak watcher of debug builds. */
interface LeakCanaryInteractor {
    fun startLeakCanary()
}
