package app.core

import javax.inject.Provider

/** The providers of the tag connecting screen's view model factory, set one by one. */
class ProviderBundle {
    @JvmField var dependency23Provider: Provider<*>? = null
    @JvmField var component5Provider: Provider<*>? = null
    @JvmField var switching24Provider: Provider<*>? = null
    @JvmField var component9Provider: Provider<*>? = null
    @JvmField var switching14Provider: Provider<*>? = null
    @JvmField var single0Provider: Provider<*>? = null
    @JvmField var component10Provider: Provider<*>? = null
}
