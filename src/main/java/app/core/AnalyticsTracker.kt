package app.core

/** The analytics configuration's name for the app's Firebase analytics. */
typealias AnalyticsTracker = AnalyticsApiImpl
