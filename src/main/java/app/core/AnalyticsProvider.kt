package app.core

/** The tags' analytics interactor's name for the analytics interactor it is to the tags' component. */
typealias AnalyticsProvider = AnalyticsInteractor
