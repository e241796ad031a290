package app.core

import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams
import com.dorrarex.petka.presentation.dev.DevComponentScreenParams

/**
 * Registers the about-section screens for navigation; each factory builds the screen for one
 * params type.
 */
class AboutScreensRegistrar(
    private val aboutScreenFactory: AboutScreenFactory,
    private val legalScreenFactory: LegalScreenFactory,
    private val thirdPartyScreenFactory: ThirdPartyCodeScreenFactory,
    private val devScreenFactory: DevScreenFactory,
) : NavigationRegistrar {
    override fun NavigationBuilder.registerScreens() {
        // Each call ties a params class to its factory, serializer, companion, display name and
        // binding, and all six must describe the same screen.
        register(
            AboutComponentScreenParams::class,
            aboutScreenFactory,
            AboutComponentScreenParams.serializer(),
            AboutComponentScreenParams,
            "About screen",
            AboutScreenBinding,
        )
        register(
            LegalComponentScreenParams::class,
            legalScreenFactory,
            LegalComponentScreenParams.serializer(),
            LegalComponentScreenParams,
            "Legal screen",
            LegalScreenBinding,
        )
        register(
            ThirdPartyCodeComponentScreenParams::class,
            thirdPartyScreenFactory,
            ThirdPartyCodeComponentScreenParams.serializer(),
            ThirdPartyCodeComponentScreenParams,
            "3pc screen",
            ThirdPartyCodeScreenBinding,
        )
        register(
            DevComponentScreenParams::class,
            devScreenFactory,
            DevComponentScreenParams.serializer(),
            DevComponentScreenParams,
            "Dev screen",
            DevScreenBinding,
        )
    }
}
