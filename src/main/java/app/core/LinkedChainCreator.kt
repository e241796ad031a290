package app.core

/**
 * The lost pet's public profile quick actions' component factory, over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class LinkedChainCreator(@JvmField val dependencies: ChainFactory)
