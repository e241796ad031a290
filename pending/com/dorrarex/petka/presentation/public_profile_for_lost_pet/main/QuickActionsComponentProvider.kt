/*
 * Builds the quick-actions component on the first request and caches it on the owning screen, so
 * later calls return the same instance. It wires in the shared screen component, the
 * public-profile and HNC actions, the pet data, and a scope from the factory's provider.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ComponentFactory2
import app.core.ComposableScreen
import app.core.PublicProfilePetData
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions.PublicProfileForLostPetQuickActionsComponent

internal class QuickActionsComponentProvider(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : (PublicProfilePetData) -> ComposableScreen {
    override fun invoke(data: PublicProfilePetData): ComposableScreen {
        // Only the data from the first call is used. Later data arguments are ignored while the
        // cached instance exists.
        if (component.quickActionsComponent == null) {
            component.quickActionsComponent = PublicProfileForLostPetQuickActionsComponent(
                component = ComponentFactory2.getSharedScreenComponent(component, "quick_actions", null),
                openPublicProfile = OpenPublicProfileAction(component),
                openHnc = OpenHncAction(component),
                publicProfilePetData = data,
                scope = component.quickActionsComponentFactory.dependencies.scopeProvider.get(),
            )
        }

        return component.quickActionsComponent!!
    }
}
