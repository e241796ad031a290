package app.core

import javax.inject.Provider

/** The providers of an assisted factory of two dependencies (see FactoryPair). */
class ProviderPair(
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
)
