package app.core

/**
 * The root component's factory (PetkaRootComponentFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class IndexedCreator(@JvmField val dependencies: IndexedFactory)
