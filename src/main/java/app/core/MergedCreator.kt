package app.core

/**
 * The permissions screens' factory (PermissionsComponentScreenFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class MergedCreator(@JvmField val dependencies: FactoryPair)
