/*
 * Turns the form view model's flows into Compose state and hands the values and the view model's
 * handlers to the screen composable. Each flow is collected at the top of the composable. Reading
 * a state's value ties recomposition to that flow, so a new value in any of them redraws the form
 * with current data. A second composable, the saving dialog, is called after the screen and only
 * while the saving flag is true.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.core.PetCreateOrEditFormViewModel
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields.PetSavingDialog
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Builds the pet create-or-edit form's content. It pairs each field's state with its viewModel
 * handler and passes both to PetCreateOrEditFormScreen. The toolbar, header and bottomBar lambdas
 * are passed through unchanged. While a save runs, the saving dialog shows (its error, when the
 * save failed, retries or gives up).
 */
@Composable
internal fun PetCreateOrEditFormContent(
    viewModel: PetCreateOrEditFormViewModel,
    modifier: Modifier = Modifier,
    containerColor: Color = UiKitTheme.colors.background,
    disappearingToolbarContent: @Composable () -> Unit = {},
    contentHeader: @Composable (PaddingValues) -> Unit = {},
    staticToolbarContent: @Composable () -> Unit = {},
    bottomBar: @Composable (Boolean) -> Unit = {},
) {
    // collectAsState with no initial value starts from each flow's current value, so the first
    // frame already shows real field data. The subscription lasts while this composable stays in
    // composition.
    val avatarState = viewModel.avatar.collectAsState()
    val isAvatarChangedState = viewModel.isAvatarChanged.collectAsState()
    val kindState = viewModel.kind.collectAsState()
    val nameState = viewModel.name.collectAsState()
    val customKindState = viewModel.customKind.collectAsState()
    val breedState = viewModel.breed.collectAsState()
    val breedsState = viewModel.breeds.collectAsState()
    val genderState = viewModel.gender.collectAsState()
    val markState = viewModel.mark.collectAsState()
    val chipState = viewModel.chip.collectAsState()
    val awardNoticeState = viewModel.awardNotice.collectAsState()
    val traitsState = viewModel.traits.collectAsState()
    val additionalPhotosState = viewModel.additionalPhotos.collectAsState()
    // saveResult is only read inside the dialog branch, but it is collected on every composition.
    // Its subscription therefore does not start and stop as the dialog appears and goes.
    val savingState = viewModel.saving.collectAsState()
    val saveResultState = viewModel.saveResult.collectAsState()
        // Values and handlers are matched by name. The one handler whose view model name differs
        // is onChangeAwardNotice, which is bound to onChangePetAwardNotice.
        PetCreateOrEditFormScreen(
            avatar = avatarState.value,
            isAvatarChanged = isAvatarChangedState.value,
            kind = kindState.value,
            onAvatarTakenPhoto = viewModel::onAvatarTakenPhoto,
            onAvatarPickedPhoto = viewModel::onAvatarPickedPhoto,
            onAvatarDeletedPhoto = viewModel::onAvatarDeletedPhoto,
            name = nameState.value,
            onChangePetName = viewModel::onChangePetName,
            onChangePetKind = viewModel::onChangePetKind,
            customKind = customKindState.value,
            onChangePetCustomKind = viewModel::onChangePetCustomKind,
            breed = breedState.value,
            breeds = breedsState.value,
            onChangePetBreed = viewModel::onChangePetBreed,
            gender = genderState.value,
            onChangePetGender = viewModel::onChangePetGender,
            mark = markState.value,
            onChangePetMark = viewModel::onChangePetMark,
            chip = chipState.value,
            onChangePetChip = viewModel::onChangePetChip,
            awardNotice = awardNoticeState.value,
            onChangeAwardNotice = viewModel::onChangePetAwardNotice,
            traits = traitsState.value,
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
        )
    // The dialog is called after the screen, so it is drawn over the form. As soon as saving turns
    // false, the dialog leaves composition.
    if (savingState.value) {
        // Cancelling after an error calls resetSaving. Trying again calls onSaveClick, which is a
        // different member from the onSaveClicked that OnSaveClickedHandler uses.
        PetSavingDialog(saveResultState.value, onErrorCancel = viewModel::resetSaving, onErrorTryAgain = viewModel::onSaveClick)
    }
}
