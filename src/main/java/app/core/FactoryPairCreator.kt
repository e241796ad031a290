package app.core

import javax.inject.Provider

/**
 * The root screen's tag-calling component factory (KtagCallingComponentFactory), over the
 * providers of [dependencies]: the calling interactor's and its analytics'.
 */
class FactoryPairCreator(@JvmField val dependencies: FactoryPair) : KtagCallingComponentFactory {
    @Suppress("UNCHECKED_CAST")
    override val providers = KtagCallingProviders(
        dependencies.firstProvider as Provider<KtagCallingCollectorScope>,
        dependencies.secondProvider as Provider<KtagsCallingAnalytics>,
    )
}
