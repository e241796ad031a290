/*
 * Composable fields of the pet create-or-edit form: a photo picker, breed, kind and gender inputs,
 * and dialogs for saving progress and saving errors. PetPhotoField keeps its dialog flags and
 * temporary photo uri in remembered state. It connects three activity-result launchers (gallery
 * pick, camera capture, camera permission) to a photo-operations sheet, and it reports results
 * only through its callback parameters. The other fields hold no form data of their own: they show
 * the value passed in and send each edit back through their callbacks, so the caller owns the
 * values. PetSavingDialog uses the save result to choose between a progress dialog and
 * PetSavingErrorDialog.
 */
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
import app.core.DropDownItem
import app.core.PetGenderOption
import app.core.ValueOption
import com.dorrarex.petka.presentation.components.DialogMenuField
import com.dorrarex.petka.presentation.components.drop_down.TextFieldDropdownMenuBox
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

/**
 * Shows the pet photo inside a framed 128 dp tap target. A tap opens a sheet for picking, taking
 * or deleting the photo. The photo is never stored here: a new uri goes out through onTakenPhoto
 * or onPickedPhoto, and deletion goes out through onDeletePhoto after a confirmation dialog. The
 * caller must then pass the new imageUri back in for the frame to change.
 */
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
    // The sheet's open and close calls are suspending, so the selector lambdas below get this
    // composition-bound scope to launch them in.
    val scope = rememberCoroutineScope()
    val sheetState = rememberPetKaBottomSheetState()
    // Each flag is remembered, so it survives recomposition, and the dialog it controls stays up
    // until a handler resets it.
    val showPhotoSourceSelector = remember { PhotoSourceSelectorStateInit() }
    val showDeletionConfirmationLauncher = remember { DeletionConfirmationStateInit() }
    // The same remembered tempUri holder is given to both TakePhotoLauncher and TakenPhotoHandler,
    // so the capture launch and its result handler share one state object.
    val tempUri = remember { TempUriStateInit() }
    // The PickVisualMedia contract opens the system photo picker. PickedPhotoHandler receives its
    // result and forwards it to onPickedPhoto.
    val pickPhotoLauncher = LaunchPickPhoto(rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PickedPhotoHandler(onPickedPhoto)))
    val takePhotoLauncher = TakePhotoLauncher(context, rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(), TakenPhotoHandler(onTakenPhoto, tempUri)), tempUri)
    // Walks the context chain: each step takes the baseContext of a ContextWrapper, and the
    // sequence ends at a context that is not a wrapper. The first ComponentActivity found is used.
    // If no activity is in the chain, first() throws, so this field must be hosted inside a
    // ComponentActivity.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<ComponentActivity>().first()
    val cameraRefused = remember { mutableStateOf(false) }
    // When the permission request is granted, StartCameraAndTakePhoto launches the capture through
    // takePhotoLauncher. When the camera is denied, cameraRefused is set, and that shows the
    // settings dialog below.
    val cameraPermissionLauncher = RequestCameraPermission(
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            CameraPermissionResultHandler(onGrant = StartCameraAndTakePhoto(null, takePhotoLauncher), onDeniedCamera = { cameraRefused.value = true }, activity = activity),
        ),
    )
    // The camera refused for good: the app's settings are the way to allow it.
    if (cameraRefused.value) {
        // Dismissing the dialog only clears the flag. Continuing also opens the system details
        // screen for this app, built from a "package:" uri plus the app's package name.
        PetKaDialog(
            title = stringResource(R.string.frw_permissions_camera_settings_instruction_title),
            subtitle = stringResource(R.string.frw_permissions_camera_settings_instruction_details),
            onDismiss = { cameraRefused.value = false },
            primaryText = stringResource(R.string.frw_permissions_settings_instruction_continue),
            onPrimaryClick = {
                cameraRefused.value = false
                context.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
            },
        )
    }
    // The delete entry is offered only when a photo is shown. A null imageUri hides it.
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
    // The primary button is the cancel, and the secondary button is the delete. Dismissing and
    // cancelling both just hide the dialog, so onDeletePhoto runs only through
    // DeletePhotoConfirmed.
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
        // The whole 128 dp box is the click target. The test tag lets UI tests find it.
        Box(
            modifier = Modifier.size(128.dp).clickable(onClick = ShowPhotoSourceSelector(showPhotoSourceSelector)).testTag("PetCreateOrEditForm_petPhotoField"),
            contentAlignment = Alignment.Center
        ) {
            // Placeholder, error and fallback all use the empty-photo drawable. So a null uri, a
            // load in progress and a failed load all look the same inside the 106 by 114 dp frame.
            AsyncImage(
                model = imageUri,
                contentDescription = stringResource(R.string.pet_form_photo_description),
                modifier = Modifier.size(106.dp, 114.dp).photoFrame(),
                placeholder = painterResource(R.drawable.img_profile_empty_photo),
                error = painterResource(R.drawable.img_profile_empty_photo),
                fallback = painterResource(R.drawable.img_profile_empty_photo),
                alignment = Alignment.Center,
            )
            // Only in create mode, a decorative 181 by 150 dp image is drawn over the photo. It is
            // larger than the 128 dp box.
            if (createMode) {
                Image(
                    painter = painterResource(R.drawable.img_pet_creating_smiles),
                    modifier = Modifier.size(181.dp, 150.dp),
                )
            }
            // The edit icon sits at the bottom-end corner, moved 21 dp left and 7 dp up so it
            // overlaps the photo frame.
            Image(
                painter = painterResource(R.drawable.ic_edit),
                modifier = Modifier.align(Alignment.BottomEnd)
                    .offset(x = (-21).dp, y = (-7).dp),
            )
        }
    }
}

/**
 * Breed input with a filtered menu. The value is an id and name pair. Typed text is reported as
 * key 0 with the text, and clearing the field reports null. Choosing a menu item reports that
 * breed's pair instead. For example, typing "Lab" sends 0 to "Lab", and the menu is filtered by
 * "Lab".
 */
@Composable
internal fun PetBreedField(
    breeds: List<Breed>,
    currentBreed: Pair<Int, String>?,
    onChangeValue: (Pair<Int, String>?) -> Unit,
    isEnabled: Boolean,
    maxLength: Int,
    modifier: Modifier = Modifier,
) {
    // A typed name is a custom breed (key 0) until one of the matching breeds in the menu is chosen.
    val typed = currentBreed?.second.orEmpty()
    // Keyed on breeds, so the menu items are rebuilt only when a different list arrives.
    val items = remember(breeds) { breeds.map { BreedItem(it) } }
    TextFieldDropdownMenuBox(
        modifier = modifier,
        filter = typed,
        onItemClick = PetBreedFieldOnItemSelected { picked -> onChangeValue(picked?.let { it.first to it.second.orEmpty() }) },
        items = items,
    ) { anchor ->
        KasperskyOutlinedTextField(
            modifier = anchor.fillMaxWidth(),
            value = typed,
            onValueChange = { onChangeValue(if (it.isEmpty()) null else 0 to it) },
            labelText = stringResource(R.string.pet_form_breed_label),
            expandedLabel = stringResource(R.string.pet_form_breed_label_expanded),
            enabled = isEnabled,
            maxLength = maxLength,
        )
    }
}

/** A breed as an item of the breed field's menu. */
private class BreedItem(breed: Breed) : DropDownItem {
    /**
     * The label shown in the menu is the breed name, and the item's value is the breed id.
     */
    override val label = breed.name
    override val value = breed.id
}

/** A kind as an option of the kind field's menu (dog and cat with their icons). */
private class PetKindOption(override val value: PetKind) : ValueOption {
    /**
     * Other has no dedicated name string, so it shows the custom-kind label.
     */
    override val label = when (value) {
        PetKind.Dog -> R.string.pet_form_type_dog
        PetKind.Cat -> R.string.pet_form_type_cat
        PetKind.Other -> R.string.pet_form_custom_kind_label
    }
    /**
     * Only dog and cat have icons. Other is shown without one.
     */
    override val icon = when (value) {
        PetKind.Dog -> R.drawable.ic_selector_dog
        PetKind.Cat -> R.drawable.ic_selector_cat
        PetKind.Other -> null
    }
    /**
     * A test tag built from the enum name, for example "PetCreateOrEditForm_petKindValueCat".
     */
    override val valueKey = "PetCreateOrEditForm_petKindValue${value.name}"
}

/**
 * Kind picker shown as a dialog menu. A null kind selects nothing and shows the plain label. Once
 * a kind is set, the expanded label is used.
 */
@Composable
internal fun PetKindField(
    modifier: Modifier = Modifier,
    kind: PetKind?,
    onChangeValue: (PetKind) -> Unit,
) {
    // remember has no key, so the options are built once per composition from every PetKind entry.
    val options: List<ValueOption> = remember {
        PetKind.entries.map {
            PetKindOption(it)
        }
    }
    // The selection is found by comparing each option's value with kind. A kind with no matching
    // option leaves the field unselected.
    DialogMenuField(
        modifier = modifier,
        selectedItem = options.find { it.value == kind },
        onSelectedItemChange = PetKindFieldOnItemSelected(onChangeValue),
        items = options,
        label = stringResource(if (kind == null) R.string.pet_form_type_label else R.string.pet_form_type_label_expanded),
    )
}

/**
 * Gender picker built the same way as PetKindField. A null gender leaves no option selected and
 * keeps the plain label.
 */
@Composable
internal fun PetGenderField(
    gender: PetGender?,
    onChangeValue: (PetGender) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first commit's options: 0 is male, 1 female.
    val options: List<ValueOption> = remember { listOf(PetGenderOption(0), PetGenderOption(1)) }
    // PetGenderFieldOnItemSelected turns the chosen option back into a PetGender for
    // onChangeValue.
    DialogMenuField(
        modifier = modifier,
        selectedItem = options.find { it.value == gender },
        onSelectedItemChange = PetGenderFieldOnItemSelected(onChangeValue),
        items = options,
        label = stringResource(if (gender == null) R.string.pet_form_gender_label else R.string.pet_form_gender_label_expanded),
    )
}

/**
 * Picks the dialog from the save state. Null means saving is still running, so a progress dialog
 * is shown. A PetScreenParams or PetScreenAction result shows the error dialog. Any other result
 * shows nothing.
 */
@Composable
internal fun PetSavingDialog(
    petSavingState: PetSaveResult?,
    onErrorCancel: () -> Unit,
    onErrorTryAgain: () -> Unit,
) = when (petSavingState) {
    // The description string serves as the progress dialog's test identifier.
    null -> {
        ProcessDialog(
            title = stringResource(R.string.pet_saving_dialog_title),
            subtitle = stringResource(R.string.pet_saving_dialog_subtitle),
            description = "PetCreateOrEditForm_petSavingDialog",
        )
    }

    is PetScreenParams, is PetScreenAction -> {
        // The state is passed on unchanged, and PetSavingErrorDialog chooses the wording from its
        // type.
        PetSavingErrorDialog(
            petSavingState = petSavingState,
            onCancel = onErrorCancel,
            onTryAgain = onErrorTryAgain,
        )
    }

    else -> Unit
}

/**
 * Error dialog with retry and close buttons. A PetScreenParams state selects the no-internet title
 * and subtitle. Any other state, including null, selects the something-went-wrong texts.
 */
@Composable
internal fun PetSavingErrorDialog(
    petSavingState: PetSaveResult?,
    onCancel: () -> Unit,
    onTryAgain: () -> Unit,
) {
    // Both texts below depend on this one type check, so the title and subtitle always come from
    // the same pair.
    val isNoInternet = petSavingState is PetScreenParams
    val titleRes = if (isNoInternet) R.string.pet_saving_dialog_nointernet_title
    else R.string.pet_saving_dialog_somethingwrong_title
    val subtitleRes = if (isNoInternet) R.string.pet_saving_dialog_nointernet_subtitle
    else R.string.pet_saving_dialog_somethingwrong_subtitle

    // Retry calls onTryAgain and close calls onCancel. The dialog keeps no state, so it stays on
    // screen until the caller changes the save state.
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
