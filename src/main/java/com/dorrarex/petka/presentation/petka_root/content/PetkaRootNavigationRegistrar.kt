/*
 * Registers five screens with a NavigationBuilder: the root, the Frw root, the main host, the
 * notification center and the main screen's permissions-and-services host. Each call passes a
 * params class, the factory that builds that screen and the serializer for its params. register is
 * an extension on NavigationBuilder, so it runs only when a builder calls it as its receiver.
 */
package com.dorrarex.petka.presentation.petka_root.content

import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import app.core.MainHostComponentScreenFactory
import app.core.MainScreenPermissionsAndServicesHostComponentScreenFactory
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NotificationCenterComponentScreenFactory
import app.core.NotificationCenterScreenNavigation
import app.core.PetkaRootContentFactory
import app.core.ScreenFactory2

/**
 * Holds one factory per screen; the root uses a PetkaRootContentFactory and the Frw root uses a
 * plain ScreenFactory2.
 */
class PetkaRootNavigationRegistrar(
    private val petkaRootComponentScreenFactory: PetkaRootContentFactory,
    private val frwRootComponentScreenFactory: ScreenFactory2,
    private val mainHostComponentScreenFactory: MainHostComponentScreenFactory,
    private val notificationCenterComponentScreenFactory: NotificationCenterComponentScreenFactory,
    private val mainScreenPermissionsAndServicesHostComponentScreenFactory: MainScreenPermissionsAndServicesHostComponentScreenFactory,
) : NavigationRegistrar {
    @Suppress("LongMethod")
    override fun NavigationBuilder.register() {
        // Root and Frw pass their params object as the fourth argument where the others pass null.
        // The last argument registers each screen's own navigation hosts.
        registerScreen(
            PetkaRootComponentScreenParams::class,
            petkaRootComponentScreenFactory,
            PetkaRootComponentScreenParams.serializer(),
            PetkaRootComponentScreenParams,
            null,
            PetkaRootNavigationRegistrarRegister1,
        )

        // The root screen opens the Frw root first when registration or the Frw flow is
        // unfinished, and again whenever registration is lost.
        registerScreen(
            FrwRootComponentScreenParams::class,
            frwRootComponentScreenFactory,
            FrwRootComponentScreenParams.serializer(),
            FrwRootComponentScreenParams,
            null,
            PetkaRootNavigationRegistrarRegister2,
        )

        // The root screen opens the main host first only when both are finished and the required
        // agreements are unchanged.
        registerScreen(
            MainHostComponentScreenParams::class,
            mainHostComponentScreenFactory,
            MainHostComponentScreenParams.serializer(),
            null,
            null,
            PetkaRootNavigationRegistrarRegister3,
        )

        // Here the last argument is the imported NotificationCenterScreenNavigation rather than a
        // value specific to this registrar.
        registerScreen(
            NotificationCenterComponentScreenParams::class,
            notificationCenterComponentScreenFactory,
            NotificationCenterComponentScreenParams.serializer(),
            null,
            null,
            NotificationCenterScreenNavigation,
        )

        registerScreen(
            MainScreenPermissionsAndServicesHostParams::class,
            mainScreenPermissionsAndServicesHostComponentScreenFactory,
            MainScreenPermissionsAndServicesHostParams.serializer(),
            null,
            null,
            PetkaRootNavigationRegistrarRegister4,
        )
    }
}
