package com.dorrarex.petka.presentation.petka_root.content

import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import app.core.FrwRootComponentScreenFactory
import app.core.MainHostComponentScreenFactory
import app.core.MainScreenPermissionsAndServicesHostComponentScreenFactory
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NotificationCenterComponentScreenFactory
import app.core.NotificationCenterScreenNavigation
import app.core.PetkaRootComponentScreenFactory

/**
 * Registers five screens, each with its factory and serializer.
 */
class PetkaRootNavigationRegistrar(
    private val petkaRootComponentScreenFactory: PetkaRootComponentScreenFactory,
    private val frwRootComponentScreenFactory: FrwRootComponentScreenFactory,
    private val mainHostComponentScreenFactory: MainHostComponentScreenFactory,
    private val notificationCenterComponentScreenFactory: NotificationCenterComponentScreenFactory,
    private val mainScreenPermissionsAndServicesHostComponentScreenFactory: MainScreenPermissionsAndServicesHostComponentScreenFactory,
) : NavigationRegistrar {
    @Suppress("LongMethod")
    override fun NavigationBuilder.register() {
        // Root and Frw pass their params object as the fourth argument where the others pass null.
        // Their deep-link mappers ignore the link and always return that same object.
        registerScreen(
            PetkaRootComponentScreenParams::class,
            petkaRootComponentScreenFactory,
            PetkaRootComponentScreenParams.serializer(),
            PetkaRootComponentScreenParams,
            null,
            { deepLink -> PetkaRootComponentScreenParams },
        )

        registerScreen(
            FrwRootComponentScreenParams::class,
            frwRootComponentScreenFactory,
            FrwRootComponentScreenParams.serializer(),
            FrwRootComponentScreenParams,
            null,
            { uri -> FrwRootComponentScreenParams },
        )

        // The suppression covers the uri parameter that the mapper never reads.
        @Suppress("UnusedParameter")
        registerScreen(
            MainHostComponentScreenParams::class,
            mainHostComponentScreenFactory,
            MainHostComponentScreenParams.serializer(),
            null,
            null,
            { uri -> MainHostComponentScreenParams },
        )

        // This is the only screen given a navigation object instead of a mapper lambda.
        registerScreen(
            NotificationCenterComponentScreenParams::class,
            notificationCenterComponentScreenFactory,
            NotificationCenterComponentScreenParams.serializer(),
            null,
            null,
            NotificationCenterScreenNavigation,
        )

        // Unlike the others, this mapper builds a new params instance on every call.
        registerScreen(
            MainScreenPermissionsAndServicesHostParams::class,
            mainScreenPermissionsAndServicesHostComponentScreenFactory,
            MainScreenPermissionsAndServicesHostParams.serializer(),
            null,
            null,
            { uri -> MainScreenPermissionsAndServicesHostParams() },
        )
    }
}
