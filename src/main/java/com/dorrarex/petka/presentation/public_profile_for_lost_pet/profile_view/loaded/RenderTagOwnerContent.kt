/*
 * Wraps the tag owner contacts child component in a composable lambda, rendering it with the
 * default empty Modifier companion.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier as ModifierCompanion

@Suppress("FunctionName")
internal fun RenderTagOwnerContent(component: ViewPublicProfileComponentScreen) = @Composable {
    component.tagOwnerContactsComponent.Render(modifier = ModifierCompanion)
}
