package app.core

import kotlin.reflect.KClass

/** The hosts of the screen being registered: which params classes each of its hosts may show. */
interface ScreenRegistrationScope {
    fun registerNavigationHost(host: NavigationHost, screens: Set<KClass<out ScreenParams>>)
}
