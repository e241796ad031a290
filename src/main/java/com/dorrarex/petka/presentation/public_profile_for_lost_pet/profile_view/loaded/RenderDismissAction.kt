/*
 * Builds a callback that forwards to the component's onDismiss handler.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

internal fun RenderDismissAction(component: ViewPublicProfileComponentScreen) = { component.onDismiss() }
