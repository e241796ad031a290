package app.core

import javax.inject.Provider

/**
 * The providers of the root component, which MainActivity builds at run time with its component
 * context and its channel of notification taps (see IndexedCreator). [caseIndex] is the one case
 * of the merged factory class the graph uses.
 */
class IndexedFactory(
    @JvmField val caseIndex: Int,
    @JvmField val permissionsInteractorProvider: Provider<*>,
    @JvmField val viewModelProvider: Provider<*>,
)
