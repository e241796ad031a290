package app.core

import javax.inject.Provider

/**
 * The providers of an assisted factory of two dependencies; its creator builds the object with the
 * values given at run time.
 */
class FactoryPair(
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
)
