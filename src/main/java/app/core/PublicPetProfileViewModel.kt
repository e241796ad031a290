/*
 * Exposes a fixed lost-pet profile and a breed name that is recomputed each time the breed
 * catalogue flow emits. The breed name is shared eagerly and starts from the catalogue's current
 * value.
 */
package app.core

import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class PublicPetProfileViewModel(
    private val publicProfilePetData: PublicProfilePetData,
    private val lostModeInteractor: LostModeInteractor,
    val petsInfoInteractor: PetsInfoInteractor,
    val analyticsInteractor: PublicProfileAnalyticsInteractorImpl,
) : NavigationViewModel() {

    /**
     * Only the read-only view is kept, so nothing can update this state and it stays at the
     * initial lost-pet data.
     */
    val petProfileState = MutableStateFlow(
        publicProfilePetData.lostPetData,
    ).asStateFlow()

    /** The pet's breed as the breeds' catalogue names it, following the catalogue. */
    val breedName: StateFlow<String?> = petsInfoInteractor.breedNamesFlow
        .map { resolveValue(publicProfilePetData.lostPetData.petData, it) }
        .stateIn(resolveValue(publicProfilePetData.lostPetData.petData, petsInfoInteractor.breedNamesFlow.value), SharingStarted.Eagerly)

    companion object {

        @JvmStatic
        fun resolveValue(
            petPublicProfile: CreatedPetData?,
            types: Map<String, Map<Int, String>>
        ): String? {
            // A missing pet or kind gives null. Breed id 0 returns the custom breed text.
            // Otherwise the name is looked up by kind name, then id: kind "X" with id 5 in
            // {X:{5:"Y"}} gives "Y", and a missing key gives null.
            return when {
                petPublicProfile?.kind == null -> null
                petPublicProfile.breedId == 0 -> petPublicProfile.customBreed
                else -> types[petPublicProfile.kind.name]?.get(petPublicProfile.breedId)
            }
        }
    }
}
