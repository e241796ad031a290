/*
 * Observes permission state only while the lifecycle is resumed. repeatOnLifecycle cancels the
 * collection on leaving RESUMED and restarts it on returning.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

internal suspend fun Lifecycle.observePermissionsWhenResumed(
    viewModel: PublicProfileForLostPetMainViewModel,
) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observePermissionsState(viewModel)
    }
}
