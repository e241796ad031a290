/*
 * Fills provider and alias maps during construction by handing each registrar a builder bound to
 * this registry.
 */
package app.core

import kotlin.reflect.KClass

class ProviderRegistry2(registrars: Set<NavigationRegistrar>) : ScreenRegistry {
    val providers = mutableMapOf<KClass<*>, NavigationProvider<*>>()
    val aliases = mutableMapOf<KClass<*>, KClass<*>>()

    val registrar = NavigationBuilder(this)

    init {
        // Runs after the maps and builder above exist, because Kotlin initializes members in
        // declaration order.
        registrars.forEach { it.register(registrar) }
    }

    // Becomes true once every registrar has run.
    val isInitialized = true
}
