package app.core

import javax.inject.Provider

/** The view model's factory of a screen factory that builds its view model per screen. */
class PairWrapper(@JvmField val viewModelFactory: Provider<*>)
