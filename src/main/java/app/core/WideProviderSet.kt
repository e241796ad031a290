/*
 * Holds the twelve providers that WideSetCreator reads on every create call. All of them must be
 * set first, because an unset one makes create throw.
 */
package app.core

import javax.inject.Provider

/** The providers of the mini profile's view model factory, set one by one. */
class WideProviderSet {
    @JvmField var hex3Provider: Provider<*>? = null
    /**
     * The Provider itself is handed over, not its value, as with single0Provider.
     */
    @JvmField var aggregate1Provider: Provider<*>? = null
    @JvmField var component7Provider: Provider<*>? = null
    @JvmField var appModule: Provider<*>? = null
    @JvmField var component10Provider: Provider<*>? = null
    @JvmField var single0Provider: Provider<*>? = null
    @JvmField var switching24Provider: Provider<*>? = null
    @JvmField var component9Provider: Provider<*>? = null
    @JvmField var single5Provider: Provider<*>? = null
    @JvmField var switching26Provider: Provider<*>? = null
    @JvmField var coroutineLauncherProvider: Provider<*>? = null
    @JvmField var triple12Provider: Provider<*>? = null
}
