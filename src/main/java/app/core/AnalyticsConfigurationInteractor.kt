package app.core

/** Sets the analytics and crash reports up at the start, as the accepted agreements allow. */
interface AnalyticsConfigurationInteractor {
    fun initAnalyticsAfterAppInitialization()

    fun initFirebase()
}
