package app.core

import javax.inject.Provider

/** What the permissions analytics is built from: the analytics API, then the counters' storage. */
class PermissionAnalyticsInteractorFactory(
    analyticsApiProvider: Provider<AnalyticsApi>,
    storageProvider: Provider<AnalyticsStorage>,
) {
    val providers: Pair<Provider<*>, Provider<*>> = analyticsApiProvider to storageProvider
}
