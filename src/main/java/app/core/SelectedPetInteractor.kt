package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The pet chosen in the quick actions (by id), that pet, its tag and whether the tag is near now.
 */
interface SelectedPetInteractor {
    val selectedPetState: MutableStateFlow<String?>

    val selectedPet: StateFlow<CreatedPetData?>

    val selectedKtag: StateFlow<Ktag?>

    val isSelectedKtagNear: Flow<Boolean>
}
