package app.core

/**
 * The permissions screens' view model factory (PermissionsInteractor, ResourceProvider), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class ProviderPairCreator(@JvmField val dependencies: ProviderPair)
