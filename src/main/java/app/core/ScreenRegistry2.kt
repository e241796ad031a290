/*
 * Builds one screen's host map: each navigation host is added once, and each child params class
 * may sit under only one of that screen's hosts.
 */
package app.core

import kotlin.reflect.KClass
import ru.drabeno.core.navigation.repository.DoubleHostRegistrationException
import ru.drabeno.core.navigation.repository.MultipleScreenRegistrationInSameParentException

/** Collects the navigation hosts of one screen being registered. */
class ScreenRegistry2(private val screen: KClass<out ScreenParams>) : ScreenRegistrationScope {
    /**
     * Insertion order keeps hosts in registration order.
     */
    val navigationHosts = LinkedHashMap<NavigationHost, Set<KClass<out ScreenParams>>>()

    override fun registerNavigationHost(host: NavigationHost, screens: Set<KClass<out ScreenParams>>) {
        if (host in navigationHosts) throw DoubleHostRegistrationException(screen, host)
        for (child in screens) {
            if (navigationHosts.values.any { child in it }) {
                throw MultipleScreenRegistrationInSameParentException(screen, child)
            }
        }
        // Stored only after both checks pass, so a throwing call leaves the map unchanged.
        navigationHosts[host] = screens
    }
}
