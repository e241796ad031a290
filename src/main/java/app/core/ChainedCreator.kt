package app.core

/**
 * The tag connecting screen's factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class ChainedCreator(@JvmField val dependencies: ChainFactory)
