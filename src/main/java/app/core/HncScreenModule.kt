/*
 * Registers LocalSearchScreen with the navigation builder. It passes the injected factory, the
 * screen's serializer, a null fourth argument and the label "Hot and cold".
 */
package app.core

public class HncScreenModule(
    private val hncComponentScreenFactory: ScreenFactory3,
) : NavigationRegistrar {
    override fun NavigationBuilder.register() {
        registerScreen(
            LocalSearchScreen::class,
            hncComponentScreenFactory,
            LocalSearchScreen.serializer(),
            null,
            "Hot and cold",
        )
    }
}
