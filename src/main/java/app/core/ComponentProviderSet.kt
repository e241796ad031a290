package app.core

import javax.inject.Provider

/** The providers of the full pet profile's view model factory, set one by one. */
class ComponentProviderSet {
    @JvmField var component9Provider: Provider<*>? = null
    @JvmField var hex3Provider: Provider<*>? = null
    @JvmField var component7Provider: Provider<*>? = null
    @JvmField var single5Provider: Provider<*>? = null
    @JvmField var switching26Provider: Provider<*>? = null
    @JvmField var coroutineLauncherProvider: Provider<*>? = null
    @JvmField var triple12Provider: Provider<*>? = null
    @JvmField var switching24Provider: Provider<*>? = null
}
