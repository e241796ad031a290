package app.core

/** The first-run wizard's analytics (its start and end), with the general and agreements analytics. */
interface FrwAnalyticsInteractor
