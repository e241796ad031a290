package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import coil3.compose.AsyncImage
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.dialogs.ErrorDialog
import com.dorrarex.petka.presentation.components.dialogs.ProcessDialog
import com.dorrarex.petka.presentation.components.text_fields.KasperskyOutlinedTextField
import app.core.AdditionalPhotoItem
import app.core.Breed
import app.core.PetAdditionalPhoto
import app.core.TemporaryUri
import app.core.PetSaveResult
import app.core.PetScreenAction
import app.core.PetScreenParams
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.CameraPermissionResultHandler
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.ClosePhotoSourceSelector
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.ClosePhotoSourceSelectorAndConfirmDelete
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.ClosePhotoSourceSelectorAndPick
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.ClosePhotoSourceSelectorOnCamera
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.DeletePhotoConfirmed
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.DeletionConfirmationStateInit
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.HideDeletionConfirmation
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.LaunchPickPhoto
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PhotoOperationsDialog
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PhotoSourceSelectorStateInit
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.RequestCameraPermission
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.ShowPhotoSourceSelector
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.StartCameraAndTakePhoto
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.TakePhotoLauncher
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.TakenPhotoHandler
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.TempUriStateInit
import app.core.photoFrame
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun PetPhotoField(
    modifier: Modifier = Modifier,
    imageUri: Uri?,
    onTakenPhoto: (Uri) -> Unit,
    onPickedPhoto: (Uri) -> Unit,
    onDeletePhoto: () -> Unit,
    createMode: Boolean,
) {
    // The box opens the photo's operations (gallery, camera, deletion) in a sheet; the sheet's
    // actions are the first commit's lambdas (ClosePhotoSourceSelector*, TakePhotoLauncher...).
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberPetKaBottomSheetState()
    val showPhotoSourceSelector = remember { PhotoSourceSelectorStateInit() }
    val showDeletionConfirmationLauncher = remember { DeletionConfirmationStateInit() }
    val tempUri = remember { TempUriStateInit() }
    val pickPhotoLauncher = LaunchPickPhoto(rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PickedPhotoHandler(onPickedPhoto)))
    val takePhotoLauncher = TakePhotoLauncher(context, rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(), TakenPhotoHandler(onTakenPhoto, tempUri)), tempUri)
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<ComponentActivity>().first()
    val cameraPermissionLauncher = RequestCameraPermission(
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            CameraPermissionResultHandler(onGrant = StartCameraAndTakePhoto(null, takePhotoLauncher), onDeniedCamera = {}, activity = activity),
        ),
    )
    if (showPhotoSourceSelector.value) {
        PhotoOperationsDialog(
            onDismissRequest = ClosePhotoSourceSelector(scope, sheetState, showPhotoSourceSelector),
            onTakePhoto = ClosePhotoSourceSelectorOnCamera(scope, sheetState, context, takePhotoLauncher, null, cameraPermissionLauncher, showPhotoSourceSelector),
            onPickPhoto = ClosePhotoSourceSelectorAndPick(scope, sheetState, pickPhotoLauncher, showPhotoSourceSelector),
            showDeletePhoto = imageUri != null,
            onDeletePhoto = ClosePhotoSourceSelectorAndConfirmDelete(scope, sheetState, showPhotoSourceSelector, showDeletionConfirmationLauncher),
            sheetState = sheetState,
        )
    }
    if (showDeletionConfirmationLauncher.value) {
        PetKaDialog(
            title = stringResource(R.string.avatar_delete_confirmation_title),
            onDismiss = HideDeletionConfirmation(showDeletionConfirmationLauncher),
            secondaryText = stringResource(R.string.additional_photo_delete_confirmation_delete),
            onSecondaryClick = DeletePhotoConfirmed(onDeletePhoto, showDeletionConfirmationLauncher),
            primaryText = stringResource(R.string.additional_photo_delete_confirmation_cancel),
            onPrimaryClick = HideDeletionConfirmation(showDeletionConfirmationLauncher),
        )
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole box opens the photo operations, not just the edit icon.
        Box(
            modifier = Modifier.size(128.dp).clickable(onClick = ShowPhotoSourceSelector(showPhotoSourceSelector)).testTag("PetCreateOrEditForm_petPhotoField"),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = imageUri,
                contentDescription = null,
                modifier = Modifier.size(106.dp, 114.dp).photoFrame(),
                placeholder = painterResource(R.drawable.img_profile_empty_photo),
                error = painterResource(R.drawable.img_profile_empty_photo),
                fallback = painterResource(R.drawable.img_profile_empty_photo),
                alignment = Alignment.Center,
            )
            if (createMode) {
                Image(
                    painter = painterResource(R.drawable.img_pet_creating_smiles),
                    modifier = Modifier.size(181.dp, 150.dp),
                )
            }
            // Drawn last so the edit icon stays above the photo and the create-mode overlay.
            Image(
                painter = painterResource(R.drawable.ic_edit),
                modifier = Modifier.align(Alignment.BottomEnd)
                    .offset(x = (-21).dp, y = (-7).dp),
            )
        }
    }
}

@Composable
internal fun PetBreedField(
    breeds: List<Breed>,
    currentBreed: Pair<Int, String>?,
    onChangeValue: (Pair<Int, String>?) -> Unit,
    isEnabled: Boolean,
    maxLength: Int,
    modifier: Modifier = Modifier,
) {
    // A typed name is a custom breed (key 0) until one of the matching breeds below is chosen.
    val typed = currentBreed?.second.orEmpty()
    val matches = remember(breeds, currentBreed) {
        if (typed.isEmpty() || currentBreed?.first != 0) emptyList() else breeds.filter { it.name.contains(typed, ignoreCase = true) }.take(5)
    }
    Column(modifier = modifier) {
        KasperskyOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = typed,
            onValueChange = { onChangeValue(if (it.isEmpty()) null else 0 to it) },
            labelText = stringResource(R.string.pet_form_breed_label),
            expandedLabel = stringResource(R.string.pet_form_breed_label_expanded),
            enabled = isEnabled,
            maxLength = maxLength,
        )
        matches.forEach { breed ->
            Text(
                text = breed.name,
                modifier = Modifier.fillMaxWidth().clickable { onChangeValue(breed.id to breed.name) }.padding(12.dp),
            )
        }
    }
}

/** A field that shows its [label] and [selected] text and opens a menu of [options] when tapped. */
@Composable
private fun <T> ChoiceField(modifier: Modifier, label: String, selected: String?, options: List<Pair<T, String>>, onChangeValue: (T) -> Unit) {
    var isOpen by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Column(
            Modifier.fillMaxWidth().border(1.dp, UiKitTheme.colors.border, RoundedCornerShape(8)).clickable { isOpen = true }.padding(16.dp),
        ) {
            Text(text = label, color = UiKitTheme.colors.textSecondary, style = UiKitTheme.typography.captionRegular)
            Text(text = selected.orEmpty(), color = UiKitTheme.colors.textPrimary)
        }
        DropdownMenu(expanded = isOpen, onDismissRequest = { isOpen = false }) {
            options.forEach { (value, text) ->
                DropdownMenuItem(text = { Text(text) }, onClick = {
                    isOpen = false
                    onChangeValue(value)
                })
            }
        }
    }
}

@Composable
internal fun PetKindField(
    modifier: Modifier = Modifier,
    kind: PetKind?,
    onChangeValue: (PetKind) -> Unit,
) {
    // Built once per composition with no keys; the list follows the declaration order of
    // PetKind.entries. The exhaustive when stops compilation if a kind is added without an option.
    val options: List<Pair<PetKind, String>> =
        PetKind.entries.map {
            when (it) {
                PetKind.Dog -> it to stringResource(R.string.pet_form_type_dog)
                PetKind.Cat -> it to stringResource(R.string.pet_form_type_cat)
                PetKind.Other -> it to stringResource(R.string.pet_form_custom_kind_label)
            }
        }

    ChoiceField(
        modifier = modifier,
        label = stringResource(if (kind == null) R.string.pet_form_type_label else R.string.pet_form_type_label_expanded),
        selected = options.find { it.first == kind }?.second,
        options = options,
        onChangeValue = onChangeValue,
    )
}

@Composable
internal fun PetGenderField(
    gender: PetGender?,
    onChangeValue: (PetGender) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Built once per composition in PetGender.entries order; a new gender will not compile until
    // it is mapped here.
    val options: List<Pair<PetGender, String>> =
        PetGender.entries.map {
            when (it) {
                PetGender.Male -> it to stringResource(R.string.pet_form_gender_male)
                PetGender.Female -> it to stringResource(R.string.pet_form_gender_female)
            }
        }

    ChoiceField(
        modifier = modifier,
        label = stringResource(if (gender == null) R.string.pet_form_gender_label else R.string.pet_form_gender_label_expanded),
        selected = options.find { it.first == gender }?.second,
        options = options,
        onChangeValue = onChangeValue,
    )
}

@Composable
internal fun PetSavingDialog(
    petSavingState: PetSaveResult?,
    onErrorCancel: () -> Unit,
    onErrorTryAgain: () -> Unit,
) = when (petSavingState) {
    // A null state shows the progress dialog too, so the dialog appears before any saving state
    // exists; states matching no branch below render nothing.
    null -> {
        ProcessDialog(
            title = stringResource(R.string.pet_saving_dialog_title),
            subtitle = stringResource(R.string.pet_saving_dialog_subtitle),
            description = "PetCreateOrEditForm_petSavingDialog",
        )
    }

    is PetScreenParams, is PetScreenAction -> {
        PetSavingErrorDialog(
            petSavingState = petSavingState,
            onCancel = onErrorCancel,
            onTryAgain = onErrorTryAgain,
        )
    }

    else -> Unit
}

@Composable
internal fun PetSavingErrorDialog(
    petSavingState: PetSaveResult?,
    onCancel: () -> Unit,
    onTryAgain: () -> Unit,
) {
    // Only PetScreenParams selects the no-internet texts; every other state, PetScreenAction
    // included, gets the generic error title and subtitle.
    val isNoInternet = petSavingState is PetScreenParams
    val titleRes = if (isNoInternet) R.string.pet_saving_dialog_nointernet_title
    else R.string.pet_saving_dialog_somethingwrong_title
    val subtitleRes = if (isNoInternet) R.string.pet_saving_dialog_nointernet_subtitle
    else R.string.pet_saving_dialog_somethingwrong_subtitle

    ErrorDialog(
        errorTitle = stringResource(titleRes),
        errorSubtitle = stringResource(subtitleRes),
        retryButtonText = stringResource(R.string.pet_saving_dialog_error_again),
        cancelButtonText = stringResource(R.string.pet_saving_dialog_error_close),
        onErrorCancel = onCancel,
        onErrorTryAgain = onTryAgain,
        errorDescription = "PetCreateOrEditForm_petSavingErrorDialog",
    )
}
