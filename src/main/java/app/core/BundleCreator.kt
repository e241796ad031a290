package app.core

/**
 * The tag connecting screen's view model factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class BundleCreator(@JvmField val dependencies: ProviderBundle)
