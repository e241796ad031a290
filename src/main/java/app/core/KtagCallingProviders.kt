package app.core

import javax.inject.Provider

/** The providers the tag-calling dialog's component is built from. */
class KtagCallingProviders(
    val collectorScopeProvider: Provider<KtagCallingCollectorScope>,
    val analyticsProvider: Provider<KtagsCallingAnalytics>,
)
