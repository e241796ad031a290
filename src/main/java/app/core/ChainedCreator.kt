package app.core

/**
 * The tag connecting screen's factory, over the providers of [dependencies] (its view model's factory, BundleCreator).
 */
class ChainedCreator(@JvmField val dependencies: ChainFactory)
