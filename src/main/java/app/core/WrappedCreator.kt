package app.core

/**
 * The services-turning-on screen's factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class WrappedCreator(@JvmField val dependencies: PairWrapper)
