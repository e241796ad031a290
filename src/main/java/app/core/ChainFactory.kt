package app.core

import javax.inject.Provider

/** The view model's (or view model factory's) provider of a component factory built at run time. */
class ChainFactory(@JvmField val viewModelFactory: Provider<*>)
