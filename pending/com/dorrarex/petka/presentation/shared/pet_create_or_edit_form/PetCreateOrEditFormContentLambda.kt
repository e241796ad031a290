package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.core.BoxScope2
import app.core.Breed
import app.core.ComposeState
import app.core.Modifier2
import app.core.PetAdditionalPhoto
import app.core.PetCreateOrEditFormViewModel
import app.core.ResourceSource
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind

/**
 * Builds the pet create-or-edit form's content. It pairs each field's state with its viewModel
 * handler and passes both to petCreateOrEditFormBody. The toolbar, header and bottomBar lambdas
 * are passed through unchanged.
 */
internal class PetCreateOrEditFormContentLambda(
    private val viewModel: PetCreateOrEditFormViewModel,
    private val modifier: Modifier2,
    private val containerColor: Long,
    private val disappearingToolbarContent: @Composable () -> Unit,
    private val contentHeader: @Composable BoxScope2.() -> Unit,
    private val staticToolbarContent: @Composable () -> Unit,
    private val bottomBar: @Composable (Boolean) -> Unit,
    private val avatarState: ComposeState<ResourceSource?>,
    private val isAvatarChangedState: ComposeState<Boolean>,
    private val kindState: ComposeState<PetKind>,
    private val nameState: ComposeState<String>,
    private val customKindState: ComposeState<String>,
    private val breedState: ComposeState<Pair<Int, String>?>,
    private val breedsState: ComposeState<List<Breed>>,
    private val genderState: ComposeState<PetGender>,
    private val markState: ComposeState<String>,
    private val chipState: ComposeState<String>,
    private val awardNoticeState: ComposeState<String>,
    private val traitsState: ComposeState<String>,
    private val additionalPhotosState: ComposeState<List<PetAdditionalPhoto>>,
) :
    Function2<Composer, Int, Unit> {
    /**
     * The fields hold the states, not their values. Every value is read again on each call and
     * never cached between calls.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Nothing changed since the last composition: skip the body
        if ((changedFlags and 11) == 2 && composer.skipping) {
            // An early return has to go through skipToGroupEnd first, so the composer moves past
            // the content this body would have emitted.
            composer.skipToGroupEnd()
            return
        }
        // Each value is read at call time, so every run passes what the states hold right now. All
        // handlers are method references straight to viewModel.
        petCreateOrEditFormBody(
            avatar = avatarState.value,
            isAvatarChanged = isAvatarChangedState.value,
            petKind = kindState.value,
            onAvatarTakenPhoto = viewModel::onAvatarTakenPhoto,
            onAvatarPickedPhoto = viewModel::onAvatarPickedPhoto,
            onAvatarDeletedPhoto = viewModel::onAvatarDeletedPhoto,
            petName = nameState.value,
            onChangePetName = viewModel::onChangePetName,
            onChangePetKind = viewModel::onChangePetKind,
            petCustomKind = customKindState.value,
            onChangePetCustomKind = viewModel::onChangePetCustomKind,
            petBreed = breedState.value,
            breeds = breedsState.value,
            onChangePetBreed = viewModel::onChangePetBreed,
            petGender = genderState.value,
            onChangePetGender = viewModel::onChangePetGender,
            petMark = markState.value,
            onChangePetMark = viewModel::onChangePetMark,
            petChip = chipState.value,
            onChangePetChip = viewModel::onChangePetChip,
            petAwardNotice = awardNoticeState.value,
            onChangePetAwardNotice = viewModel::onChangePetAwardNotice,
            petTraits = traitsState.value,
            onChangePetTraits = viewModel::onChangePetTraits,
            onAddPhotos = viewModel::onAddPhotos,
            onDeletePhoto = viewModel::onDeletePhoto,
            additionalPhotos = additionalPhotosState.value,
            modifier = modifier,
            containerColor = containerColor,
            disappearingToolbarContent = disappearingToolbarContent,
            contentHeader = contentHeader,
            staticToolbarContent = staticToolbarContent,
            bottomBar = bottomBar,
            composer = composer,
            // Change and default flags for the body's parameters
            changed = 0,
            changed1 = 512,
            changed2 = 2097152,
            changed3 = 0,
            default = 0,
            default1 = 0,
        )
    }
}
