package app.core

/**
 * Takes build properties, preferences and the analytics interactor, and declares no members of its
 * own.
 */
class AnalyticsConfig(
    private val buildProperties: BuildProperties,
    private val prefs: AppPreferences,
    private val generalAnalyticsInteractor: GeneralAnalyticsInteractor
) :
    AnalyticsSink {

    /** A start after an update (a stored version other than the running one) is reported once. */
    override fun verifyVersion() {
        val current = buildProperties.properties.value.getProperty("appVersion") ?: return
        val stored = prefs as AppPreferences2
        if (stored.lastAppVersion.isNotEmpty() && stored.lastAppVersion != current) {
            generalAnalyticsInteractor.trackAppStartAfterUpdate(current, stored.lastAppVersion)
        }
        stored.lastAppVersion = current
    }
}
