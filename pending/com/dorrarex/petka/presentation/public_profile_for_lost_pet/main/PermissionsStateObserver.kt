/*
 * Combines the permission-status and reachability flows through the view model's transform. It
 * collects the result only for its side effects and suspends until the combined flow ends or is
 * cancelled.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun observePermissionsState(viewModel: PublicProfileForLostPetMainViewModel) {
    combine(
        viewModel.permissionsStatusState,
        viewModel.reachabilityState,
        observePermissionsStateTransform(viewModel)
    ).collect()
}
