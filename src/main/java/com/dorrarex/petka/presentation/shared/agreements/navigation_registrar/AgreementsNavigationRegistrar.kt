/*
 * Registers four agreement screens with a navigation builder, each by its params class, an
 * injected factory, that class's serializer, a null argument and a readable name. The factories
 * arrive through the injected constructor and are read when the builder invokes register as an
 * extension. One registration also declares a navigation host. That host admits only the
 * agreements-updated and EULA params, while the provision-updated sheet stands on its own.
 */
package com.dorrarex.petka.presentation.shared.agreements.navigation_registrar

import com.dorrarex.petka.presentation.shared.agreements.agreements_updated.AgreementsUpdatedComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.provision_updated.ProvisionUpdatedComponentScreenParams
import javax.inject.Inject
import app.core.AgreementsUpdatedHostScreenFactory
import app.core.AgreementsUpdatedScreenFactory
import app.core.EulaAgreementComponentScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.ProvisionUpdatedComponentScreenFactory
import app.core.ScreenSettings

class AgreementsNavigationRegistrar
@Inject constructor(
    @JvmField val eulaAgreementComponentScreenFactory: EulaAgreementComponentScreenFactory,
    @JvmField val provisionUpdatedComponentScreenFactory: ProvisionUpdatedComponentScreenFactory,
    @JvmField val agreementsUpdatedHostComponentScreenFactory: AgreementsUpdatedHostScreenFactory,
    @JvmField val agreementsUpdatedComponentScreenFactory: AgreementsUpdatedScreenFactory,
) : NavigationRegistrar {

    // Runs with NavigationBuilder as receiver, so registerScreen and registerNavigationHost
    // resolve against the builder passed in by whoever calls register.
    override fun NavigationBuilder.register() {
        registerScreen(
            ProvisionUpdatedComponentScreenParams::class,
            provisionUpdatedComponentScreenFactory,
            ProvisionUpdatedComponentScreenParams.serializer(),
            null,
            "Provision Updated Bottom Sheet",
        )

        // Unlike the other three, this one has a host; the trailing block declares what the host can
        // contain.
        registerScreen(
            AgreementsUpdatedHostComponentScreenParams::class,
            agreementsUpdatedHostComponentScreenFactory,
            AgreementsUpdatedHostComponentScreenParams.serializer(),
            null,
            "Required Agreements Updated Host screen",
        ) {
            // The set names the params classes allowed in this host;
            // ProvisionUpdatedComponentScreenParams is registered as a screen but does not appear
            // in it.
            registerNavigationHost(
                ScreenSettings,
                setOf(
                    AgreementsUpdatedComponentScreenParams::class,
                    EulaAgreementComponentScreenParams::class,
                ),
            )
        }

        // Screens listed in the host set are still registered separately with their own factory
        // and serializer; the host set names only their params classes.
        registerScreen(
            AgreementsUpdatedComponentScreenParams::class,
            agreementsUpdatedComponentScreenFactory,
            AgreementsUpdatedComponentScreenParams.serializer(),
            null,
            "Required Agreements Updated screen",
        )

        registerScreen(
            EulaAgreementComponentScreenParams::class,
            eulaAgreementComponentScreenFactory,
            EulaAgreementComponentScreenParams.serializer(),
            null,
            "Eula screen",
        )
    }
}
