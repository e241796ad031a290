package app.core

/** The release build's main-thread block watcher: the release build has none, so nothing starts. */
class BlockCanaryInteractorImpl : BlockCanaryInteractor {
    override fun initBlockCanary() {
    }
}
