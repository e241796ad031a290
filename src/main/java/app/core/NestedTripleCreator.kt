package app.core

/**
 * The lost pet's public profile's screen factory (ViewPublicProfileComponentScreenFactory2), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class NestedTripleCreator(@JvmField val dependencies: ProviderTriple)
