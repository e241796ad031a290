/*
 * Registers four screens with a NavigationBuilder: about, legal, third-party code and dev. Each
 * screen's params class is paired with the factory injected through the constructor, the class's
 * generated serializer, its object and a display label. Registration happens only when register
 * runs on a builder, and the screens are added in the order listed.
 */
package app.core

import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams
import com.dorrarex.petka.presentation.dev.DevComponentScreenParams

class AboutScreensRegistrar(
    private val aboutScreenFactory: AboutScreenFactory,
    private val legalScreenFactory: LegalScreenFactory,
    private val thirdPartyScreenFactory: ThirdPartyCodeScreenFactory,
    private val devScreenFactory: DevScreenFactory,
) : NavigationRegistrar {
    /**
     * registerScreen resolves against the receiver, so the registrations go to whichever
     * NavigationBuilder this is called on; calling it twice on one builder repeats all four calls.
     */
    override fun NavigationBuilder.register() {
        // Each call ties a params class to its factory, serializer, object and display name, and
        // all five must describe the same screen.
        registerScreen(
            AboutComponentScreenParams::class,
            aboutScreenFactory,
            AboutComponentScreenParams.serializer(),
            AboutComponentScreenParams,
            "About screen",
        )
        registerScreen(
            LegalComponentScreenParams::class,
            legalScreenFactory,
            LegalComponentScreenParams.serializer(),
            LegalComponentScreenParams,
            "Legal screen",
        )
        registerScreen(
            ThirdPartyCodeComponentScreenParams::class,
            thirdPartyScreenFactory,
            ThirdPartyCodeComponentScreenParams.serializer(),
            ThirdPartyCodeComponentScreenParams,
            "3pc screen",
        )
        registerScreen(
            DevComponentScreenParams::class,
            devScreenFactory,
            DevComponentScreenParams.serializer(),
            DevComponentScreenParams,
            "Dev screen",
        )
    }
}
