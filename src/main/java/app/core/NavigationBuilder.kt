package app.core

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import ru.drabeno.core.navigation.repository.NavigationRegistry

/** The receiver of NavigationRegistrar.register: registers screens into [registry]. */
class NavigationBuilder(private val registry: NavigationRegistry) {

    /**
     * Registers the screen of [kClass]: its factory, the serializer its params are saved with, the
     * params used when it is opened on the way to one of its children ([defaultParams]), a
     * description for logs, and the hosts it has.
     */
    fun <P : ScreenParams> registerScreen(
        kClass: KClass<P>,
        factory: ScreenFactory3?,
        serializer: KSerializer<P>,
        defaultParams: P?,
        description: String?,
        hosts: ScreenRegistrationScope.() -> Unit = {},
    ) {
        val scope = ScreenRegistry2(kClass)
        scope.hosts()
        registry.register(kClass, factory, serializer, defaultParams, description, scope.navigationHosts)
    }
}
