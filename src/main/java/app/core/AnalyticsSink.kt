package app.core

/** The app's own information for analytics: its version. */
interface AnalyticsSink {
    /** Compares the stored app version with the running one and stores the running one. */
    fun verifyVersion()
}
