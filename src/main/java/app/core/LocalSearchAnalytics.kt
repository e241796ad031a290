package app.core

/** Analytics of the search for a nearby pet and of the tag's sound. */
interface LocalSearchAnalytics : LocalSearchAnalyticsInteractor
