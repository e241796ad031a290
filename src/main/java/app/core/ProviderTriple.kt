package app.core

import javax.inject.Provider

/** The providers of an assisted factory of three dependencies. */
class ProviderTriple(
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
)
