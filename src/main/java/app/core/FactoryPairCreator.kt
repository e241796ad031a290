package app.core

/**
 * The root screen's tag-calling component factory (KtagCallingComponentFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class FactoryPairCreator(@JvmField val dependencies: FactoryPair)
