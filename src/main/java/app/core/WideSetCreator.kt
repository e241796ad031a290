package app.core

/**
 * The mini profile's view model factory (MiniProfileViewModelFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class WideSetCreator(@JvmField val dependencies: WideProviderSet)
