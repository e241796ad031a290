package app.core

/** Registers a part's screens and their navigation hosts. */
interface NavigationRegistrar {
    fun NavigationBuilder.register()
}
