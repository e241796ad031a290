package app.core

/** The release build's memory-leak watcher: the release build has none, so nothing starts. */
class LeakCanaryInteractorImpl : LeakCanaryInteractor {
    override fun startLeakCanary() {
    }
}
