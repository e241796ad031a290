package app.core

/** Analytics of the first-run wizard: its start and its end (with its duration). */
interface FrwAnalyticsInteractor {
    fun start()

    fun reportDone()
}
