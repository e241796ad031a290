/*
 * Groups the values an image loader is configured with and gives the group value-based equality,
 * hashing and text. Five of them come from the constructor. The event listener factory is always
 * EventListenerFactories.NONE and the logger is always null, so they add constant parts to equals,
 * hashCode and toString.
 */
package app.core

import android.content.Context

class ImageLoaderOptions(
    application: Context,
    defaults: DefaultRequestOptions,
    memoryCacheLazy: Lazy<Any?>,
    diskCacheLazy: Lazy<Any?>,
    componentRegistry: ComponentRegistry
) {
    val application: Context = application
    val defaults: DefaultRequestOptions = defaults
    val memoryCacheLazy: Lazy<Any?> = memoryCacheLazy
    val diskCacheLazy: Lazy<Any?> = diskCacheLazy
    val componentRegistry: ComponentRegistry = componentRegistry

    /**
     * Two instances are equal when their five constructor values are pairwise equal under ==, so
     * two instances built from the same arguments compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoaderOptions) return false
        val options = other
        if (application != options.application) return false
        if (defaults != options.defaults) return false
        if (memoryCacheLazy != options.memoryCacheLazy) return false
        if (diskCacheLazy != options.diskCacheLazy) return false
        if (EventListenerFactories.NONE != EventListenerFactories.NONE) return false
        if (componentRegistry != options.componentRegistry) return false
        if (null != null) {
            return false
        }
        return true
    }

    /**
     * Combines the same values that equals checks, in field order, with the usual 31 multiplier,
     * so equal instances hash alike. The null logger adds 0 at the last step.
     */
    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + defaults.hashCode()
        result = 31 * result + memoryCacheLazy.hashCode()
        result = 31 * result + diskCacheLazy.hashCode()
        result = 31 * result + EventListenerFactories.NONE.hashCode()
        result = 31 * result + componentRegistry.hashCode()
        result = 31 * result + 0
        return result
    }

    /**
     * Prints the constant listener factory and the null logger next to the five stored values.
     */
    override fun toString(): String {
        return "Options(application=$application, defaults=$defaults, memoryCacheLazy=$memoryCacheLazy, diskCacheLazy=$diskCacheLazy, eventListenerFactory=${EventListenerFactories.NONE}, componentRegistry=$componentRegistry, logger=${null})"
    }
}
