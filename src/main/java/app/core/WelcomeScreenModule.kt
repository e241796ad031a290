package app.core

import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreenParams

internal class WelcomeScreenModule(
    private val welcomeComponentScreenFactory: WelcomeScreenFactory
) : NavigationRegistrar {

    /**
     * Registers the welcome screen under its params class and serializer, with no hosts of its own.
     */
    override fun NavigationBuilder.register() {
        registerScreen(
             WelcomeComponentScreenParams::class,
             welcomeComponentScreenFactory,
            WelcomeComponentScreenParams.serializer(),
            WelcomeComponentScreenParams,
            "Welcome Screen",
        )
    }

}
