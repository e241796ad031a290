package app.core

import javax.inject.Provider

/** The providers of an assisted factory of five dependencies. */
class ProviderGroup(
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
    @JvmField val fourthProvider: Provider<*>,
    @JvmField val fifthProvider: Provider<*>,
)
