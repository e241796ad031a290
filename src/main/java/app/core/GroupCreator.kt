package app.core

/**
 * The lost pet's public profile map's view model factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class GroupCreator(@JvmField val dependencies: ProviderGroup)
