package app.core

/**
 * The permissions screens' analytics tracker factory (AnalyticsApi, AnalyticsStorage), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class SharedPairCreator(@JvmField val dependencies: ProviderPair)
