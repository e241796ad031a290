/*
 * Handles the edit-profile tap by reading the pet list once, checking whether it has any entries,
 * and sending navigation to the contact-info dialog route with that flag.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.lifecycle.viewModelScope
import app.core.OwnerPetsViewModel
import app.core.ViewOwnerContactInfoScreenRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ViewOwnerContactInfoViewModel : OwnerPetsViewModel() {

    fun onEditProfileClick() = viewModelScope.launch {
        // Because first() takes only the current emission, later changes to the pets do not send
        // navigation again.
        val hasPets = petsInfoInteractor.getAllPets().map { it.isNotEmpty() }.first()
        sendNavigation(
            route = ViewOwnerContactInfoScreenRoute.ViewOwnerContactInfoDialogRoute(false, hasPets),
            null,
        )
    }
}
