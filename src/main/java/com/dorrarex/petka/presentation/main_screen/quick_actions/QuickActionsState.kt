package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.PetWithSoundData
import kotlinx.serialization.Serializable

/**
 * What the quick actions show: loading, then the pets with their tags' sound states (one of them
 * selected). The compiled forms wait in pending/ (QuickActionsLoadingState.java, app/core/PetsResponse.kt).
 */
@Serializable
sealed interface QuickActionsState {
    @Serializable
    data object Loading : QuickActionsState

    @Serializable
    data class Data(val petsList: List<PetWithSoundData>) : QuickActionsState
}
