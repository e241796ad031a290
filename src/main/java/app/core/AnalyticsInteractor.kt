package app.core

/**
 * An analytics interactor handed to a platform component; the component casts it to the kind it
 * reports to.
 */
interface AnalyticsInteractor
