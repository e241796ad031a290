/*
 * Callback reporting a contact tap to the view model's analytics.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

internal fun ContactTapAction(component: ViewPublicProfileComponentScreen) =
    { component.viewModel.analyticsInteractor.trackContactTap() }
