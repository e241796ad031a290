package app.core

/**
 * The lost pet's public profile's view model factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class TripleCreator(@JvmField val dependencies: ProviderTriple)
