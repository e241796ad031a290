/*
 * Backs the lost-pet quick actions panel and feeds PublicProfileForLostPetQuickActionsWidget. The
 * component builds its view model and derives a breed string from the pet and breed-name flows.
 * Render reads the name, breed, kTag map description and photo URI, forwards both click callbacks,
 * and registers a lambda that calls Render again with the same modifier. The breed state is lazy,
 * so it is built on the first Render and lives in the view model's scope.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.r0
import app.core.BitPacking
import app.core.ComposableScreen
import app.core.ContentOwner
import app.core.MappedFlow
import app.core.Modifier2
import app.core.PublicProfilePetData
import app.core.ScreenComponent
import app.core.SharingStrategies
import app.core.ViewModelFactory
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class PublicProfileForLostPetQuickActionsComponent(
    viewModelFactory: ViewModelFactory,
    context: ContentOwner,
    val onExpandButtonClick: () -> Unit,
    val onFindButtonClick: () -> Unit,
    val publicProfilePetData: PublicProfilePetData
) : ScreenComponent(context), ComposableScreen {
    /**
     * Built by QuickActionsViewModelInitializer with this component as its content owner.
     */
    val viewModel: PublicProfileForLostPetQuickActionsViewModel = viewModel(
        QuickActionsViewModelInitializer(
            viewModelFactory = viewModelFactory,
            contentOwner = this
        )
    )

    private val petBreedState by lazy {
        val petStateFlow = viewModel.petStateFlow
        // flatMapLatest drops the previous breed-name subscription whenever new pet data arrives,
        // so a breed for an older pet is not emitted after a newer one.
        val petBreedFlow = MappedFlow(petStateFlow, 11).flatMapLatest { petData ->
            viewModel
                .petsInfoInteractor
                .breedNamesFlow
                .map { breedMapping ->
                    PublicProfileForLostPetQuickActionsViewModel.resolveBreed(
                        petData = petData,
                        breedMapping = breedMapping
                    )
                }
                .onEach { }
        }
        // The initial value is resolved synchronously from the current pet and breed-name values,
        // so Render has a breed string before the flow first emits.
        petBreedFlow.stateIn(
            viewModel.scope,
            SharingStrategies.defaultStarted,
            PublicProfileForLostPetQuickActionsViewModel.resolveBreed(
                petData = petStateFlow.value.petData,
                breedMapping = viewModel
                    .petsInfoInteractor
                    .breedNamesFlow
                    .state
                    .value
            )
        )
    }

    override fun Render(modifier: Modifier2, composer: Composer, changed: Int) {
        val composerImpl = (composer as ComposerImpl)
        composerImpl.a0(807585630)
        val viewModel = this.viewModel
        val petName = r0.b(viewModel.petNameState, composerImpl)
        val petBreedString = r0.b(petBreedState, composerImpl)
        // Render requires a non-null kTagId; the !! throws NullPointerException otherwise.
        val kTagId: Long = viewModel
            .publicProfilePetData
            .petData
            .details
            .kTagId!!
        val mapDescription = r0.b(
            viewModel
                .lostModeInteractor
                .stateFor(kTagId),
            composerImpl
        )
        val photoPath = r0.b(viewModel.petPhotoUriState, composerImpl)
        // The changed argument moves bits 1-3 of changed to bits 16-18 and adds 0x200000; for
        // example, changed = 6 gives 0x30000, and with 0x200000 added the result is 0x230000.
        PublicProfileForLostPetQuickActionsWidget(
            petName = petName.value,
            petBreedString = petBreedString.value,
            mapDescription = mapDescription.value,
            onExpandButtonClick = { onExpandButtonClick() },
            onFindButtonClick = { onFindButtonClick() },
            modifier = modifier,
            photoUri = photoPath.value,
            composer = composerImpl,
            changed = (changed shl 15 and 0x70000) or 0x200000,
            default = 0
        )
        // The registered lambda sets bit 0 of changed before calling Render again, so changed = 0
        // reaches BitPacking.updateChangedFlags as 1.
        val scope = composerImpl.s()
        scope?.d_2 = { nextComposer: Composer, _: Int ->
            Render(modifier, nextComposer, BitPacking.updateChangedFlags(changed or 0x1))
        }
        return
    }
}
