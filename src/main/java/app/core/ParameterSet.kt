package app.core

import javax.inject.Provider

/** The providers of the lost-mode-on screen's view model factory, set one by one. */
class ParameterSet {
    @JvmField var component9Provider: Provider<*>? = null
    @JvmField var switching24Provider: Provider<*>? = null
    @JvmField var quad13Provider: Provider<*>? = null
    @JvmField var single5Provider: Provider<*>? = null
    @JvmField var switching26Provider: Provider<*>? = null
    @JvmField var coroutineLauncherProvider: Provider<*>? = null
    @JvmField var triple12Provider: Provider<*>? = null
    @JvmField var component7Provider: Provider<*>? = null
    @JvmField var single4Provider: Provider<*>? = null
}
