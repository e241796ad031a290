package app.core

/**
 * The main screen's quick actions component factory (QuickActionsRootComponentFactory), over the providers of [dependencies]. Waits for the screens that use it (pending/):
 * until then it only holds its providers.
 */
class FactoryChainCreator(@JvmField val dependencies: ChainFactory)
