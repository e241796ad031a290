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

}
