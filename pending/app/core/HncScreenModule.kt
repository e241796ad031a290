package app.core

public class HncScreenModule(
    private val hncComponentScreenFactory: ScreenFactory4,
) : NavigationRegistrar {
    override fun ScreenRegistry.register() {
        // The screen is keyed by the factory class and registered with its serializer and
        // ScreenDefaults2.
        registerScreen(
            LocalSearchScreenScreenComponentFactory::class,
            hncComponentScreenFactory,
            LocalSearchScreenScreenComponentFactory.serializer(),
            null,
            null,
            ScreenDefaults2,
        )
    }
}
