package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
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
import com.dorrarex.petka.presentation.components.DialogMenuField
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.dialogs.ErrorDialog
import com.dorrarex.petka.presentation.components.dialogs.ProcessDialog
import com.dorrarex.petka.presentation.components.drop_down.TextFieldDropdownMenuBox
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.photoOperationsLauncher
import app.core.AsyncPhoto
import app.core.Breed
import app.core.BreedOption
import app.core.KindOption
import app.core.PetGenderOption
import app.core.PetSavingInProgress
import app.core.PetSavingState
import app.core.PetScreenAction
import app.core.PetScreenParams
import app.core.photoFrame

@Composable
internal fun PetPhotoField(
    modifier: Modifier = Modifier,
    imageUri: Uri?,
    onTakenPhoto: (Uri) -> Unit,
    onPickedPhoto: (Uri) -> Unit,
    onDeletePhoto: () -> Unit,
    createMode: Boolean,
) {
    val photoPickerLauncher = photoOperationsLauncher(
        1,
        onPickedPhoto = remember(onPickedPhoto) {
            {
                onPickedPhoto(it)
            }
        },
        onTakenPhoto = onTakenPhoto,
        isDeletionEnabled = imageUri != null,
        deletionTitle = stringResource(R.string.avatar_delete_confirmation_title),
        deletionOk = stringResource(R.string.avatar_delete_confirmation_delete),
        deletionCancel = stringResource(R.string.avatar_delete_confirmation_cancel),
        onDeletePhoto = remember(onDeletePhoto) {
            {
                onDeletePhoto()
            }
        },
    )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole box opens the photo operations, not just the edit icon.
        Box(
            modifier = Modifier.size(128.dp).clickable(onClick = { photoPickerLauncher() }),
            contentAlignment = Alignment.Center
        ) {
            AsyncPhoto(
                fileUri = imageUri,
                modifier = Modifier.size(106.dp, 114.dp).photoFrame(),
                isLoading = painterResource(R.drawable.img_profile_empty_photo),
                isError = painterResource(R.drawable.img_profile_empty_photo),
                isEmpty = painterResource(R.drawable.img_profile_empty_photo),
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
    currentBreed: Pair<PetKind, String>?,
    onChangeValue: (String) -> Unit,
    isError: Boolean,
    userMessage: Int,
    modifier: Modifier = Modifier,
) {
    TextFieldDropdownMenuBox(
        modifier = modifier,
        currentOption = currentBreed?.second,
        dropdownItems = breeds.map { BreedOption(it) },
        selectOption = remember(onChangeValue) {
            { option: BreedOption ->
                onChangeValue(option.label)
            }
        },
        content = {
            OutlinedTextField(
                value = currentBreed?.second.orEmpty(),
                onValueChange = onChangeValue,
                isError = isError,
                supportingText = if (isError) {
                    { Text(text = stringResource(userMessage)) }
                } else {
                    // Null leaves out the supporting text entirely.
                    null
                },
            )
        }
    )
}

@Composable
internal fun PetKindField(
    modifier: Modifier = Modifier,
    kind: PetKind?,
    onChangeValue: (PetKind) -> Unit,
) {
    // Built once per composition with no keys; the list follows the declaration order of
    // PetKind.entries. The exhaustive when stops compilation if a kind is added without an option.
    val options: List<KindOption> = remember {
        PetKind.entries.map {
            when (it) {
                PetKind.Dog -> KindOption(0)
                PetKind.Cat -> KindOption(1)
                PetKind.Other -> KindOption(2)
            }
        }
    }

    DialogMenuField(
        modifier = modifier,
        selected = remember(kind) { options.find { it.value == kind } },
        onOptionSelected = remember(onChangeValue) {
            { option: KindOption ->
                onChangeValue(option.value)
            }
        },
        options = options,
        defaultOption = stringResource(R.string.pet_form_type_label),
        defaultOptionLabel = stringResource(R.string.pet_form_type_label_expanded),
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
    val options: List<PetGenderOption> = remember {
        PetGender.entries.map {
            when (it) {
                PetGender.Male -> PetGenderOption(0)
                PetGender.Female -> PetGenderOption(1)
            }
        }
    }

    DialogMenuField(
        modifier = modifier,
        selected = remember(gender) { options.find { it.value == gender } },
        onOptionSelected = remember(onChangeValue) {
            { option: PetGenderOption ->
                onChangeValue(option.value)
            }
        },
        options = options,
        defaultOption = stringResource(R.string.pet_form_gender_label),
        defaultOptionLabel = stringResource(R.string.pet_form_gender_label_expanded),
    )
}

@Composable
internal fun PetSavingDialog(
    petSavingState: PetSavingState?,
    onErrorCancel: () -> Unit,
    onErrorTryAgain: () -> Unit,
) = when (petSavingState) {
    // A null state shows the progress dialog too, so the dialog appears before any saving state
    // exists; states matching no branch below render nothing.
    null, is PetSavingInProgress -> {
        ProcessDialog(
            title = stringResource(R.string.pet_saving_dialog_title),
            subtitle = stringResource(R.string.pet_saving_dialog_subtitle),
            tag = "PetCreateOrEditForm_petSavingDialog",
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
    petSavingState: PetSavingState?,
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
        title = stringResource(titleRes),
        errorText = stringResource(subtitleRes),
        tryAgainBtn = stringResource(R.string.pet_saving_dialog_error_again),
        closeBtn = stringResource(R.string.pet_saving_dialog_error_close),
        onCancel = onCancel,
        onTryAgain = onTryAgain,
        tag = "PetCreateOrEditForm_petSavingErrorDialog",
    )
}
