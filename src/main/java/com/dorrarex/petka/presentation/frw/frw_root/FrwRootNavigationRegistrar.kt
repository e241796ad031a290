/*
 * Registers the three screens that FrwRootComponentScreen can start with: Welcome host, MyK and
 * steps. Each registration ties a params class to its factory, its serializer and a descriptive
 * label, and passes null as the fourth argument. The Welcome host and steps screens also receive a
 * trailing block that declares a nested navigation host, naming which params classes that host
 * accepts. The Welcome host takes the Welcome and EULA params, and the steps host takes the
 * permissions and permissions-done params. Because the serializer is registered alongside each
 * params object, those objects can be saved and restored as navigation state.
 */
package com.dorrarex.petka.presentation.frw.frw_root

import app.core.FrwStepsScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsStepsGroup
import app.core.ScreenFactory3
import app.core.WelcomeHostScreenFactory
import app.core.WelcomeNavigationHost
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreenParams
import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import javax.inject.Inject

/**
 * Регистрация навигации frw .
 */
class FrwRootNavigationRegistrar @Inject constructor(
    private val welcomeHostScreenFactory: WelcomeHostScreenFactory,
    // The MyK sign-in screen's factory.
    private val myKComponentScreenFactory: ScreenFactory3,
    private val frwStepsComponentScreenFactory: FrwStepsScreenFactory,
) : NavigationRegistrar {

    /**
     * Written as an extension on NavigationBuilder, so registerScreen and registerNavigationHost
     * resolve against the builder supplied by the caller.
     */
    override fun NavigationBuilder.register() {
        // Welcome steps
        registerScreen(
            WelcomeHostScreenParams::class,
            welcomeHostScreenFactory,
            WelcomeHostScreenParams.serializer(),
            null,
            "Welcome Screen host",
        ) {
            // Only Welcome and EULA params may be opened inside WelcomeNavigationHost.
            registerNavigationHost(
                WelcomeNavigationHost,
                setOf(WelcomeComponentScreenParams::class, EulaAgreementComponentScreenParams::class),
            )
        }

        // MyK
        registerScreen(
            MyKComponentScreenParams::class,
            myKComponentScreenFactory,
            MyKComponentScreenParams.serializer(),
            null,
            "MyK Screen",
        )

        // Permissions
        registerScreen(
            FrwStepsComponentScreenParams::class,
            frwStepsComponentScreenFactory,
            FrwStepsComponentScreenParams.serializer(),
            null,
            "Frw Steps",
        ) {
            // The set names only the two permissions params, so
            // PermissionsDoneComponentScreenParams is one of the children this host accepts.
            registerNavigationHost(
                PermissionsStepsGroup,
                setOf(
                    PermissionsComponentScreenParams::class,
                    PermissionsDoneComponentScreenParams::class,
                ),
            )
        }
    }
}
