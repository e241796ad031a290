package app.core

/**
 * The lost pet's public profile quick actions' view model factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class LinkedPairCreator(@JvmField val dependencies: ProviderPair)
