/*
 * Quick-actions factory matching the main screen's factory parameter type, producing preview
 * content.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ComposableScreen
import app.core.PublicProfilePetData
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions.QuickActionsPreview

private object PreviewQuickActionsFactory : (PublicProfilePetData) -> ComposableScreen{
    override operator fun invoke(publicProfilePetData: PublicProfilePetData): ComposableScreen {
        // The pet data is ignored; every call builds a new QuickActionsPreview.
        return QuickActionsPreview()
    }
}
