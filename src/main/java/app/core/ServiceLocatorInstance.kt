package app.core

/** The native service locator instance the modules are created in. */
interface ServiceLocatorInstance {
    fun finalize()
}
