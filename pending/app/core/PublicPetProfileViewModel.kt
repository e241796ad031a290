package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PublicPetProfileViewModel(
    private val publicProfilePetData: PublicProfilePetData,
    private val lostModeInteractor: LostModeInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : NavigationViewModel() {

    /**
     * A read-only snapshot of the initial domain data. No mutable reference is kept, so nothing
     * here updates it.
     */
    private val petProfileState = MutableStateFlow(
        publicProfilePetData.petDataPublicProfile.domain,
    ).asStateFlow()

    companion object {

        @JvmStatic
        fun resolveValue(
            petPublicProfile: CreatedPetData?,
            types: Map<String, Map<Int, String>>
        ): String? {
            return when {
                // A breed can't be looked up without a kind, so the result is null.
                petPublicProfile?.kind == null -> null
                // breedId 0 selects the typed custom breed. Otherwise, for example, kind "cat"
                // with id 5 reads types["cat"][5], and a missing entry gives null.
                petPublicProfile.breedId == 0 -> petPublicProfile.customBreed
                else -> types[petPublicProfile.kind]?.get(petPublicProfile.breedId)
            }
        }
    }
}
