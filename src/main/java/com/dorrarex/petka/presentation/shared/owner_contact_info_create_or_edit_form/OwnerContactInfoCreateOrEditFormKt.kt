/*
 * Builds the Compose form for entering or editing an owner's contact details (name, mobile number,
 * WhatsApp number and Telegram tag), along with the confirmation, progress and error dialogs
 * around saving. The content composable collects every field flow and save-state flow from
 * OwnerContactInfoFormViewModel. It passes those values and the view model's change and validate
 * handlers down to a stateless screen, then draws dialogs over it based on isSaving and
 * saveResult. Edits go up through the callbacks, the view model updates its flows, and
 * recomposition brings the new values back down. What happens after a successful save is left to
 * the caller through onSavedSuccessfully.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.components.dialogs.ErrorDialog
import com.dorrarex.petka.presentation.components.dialogs.ProcessDialog
import com.dorrarex.petka.presentation.components.text_fields.KasperskyOutlinedTextField
import com.dorrarex.petka.presentation.components.text_fields.PhoneNumberField
import app.core.CreateOrUpdateNoNetwork
import app.core.CreateOrUpdateResult
import app.core.CreateOrUpdateUnauthorized
import app.core.CreateOrUpdateUnknownError
import app.core.OwnerContactInfoFormViewModel
import app.core.TelegramTagVisualTransformation

/**
 * Builds a dialog whose secondary button, labelled with the dismiss text, runs
 * onDismissButtonClick and whose primary "save changes" button runs onSave; tag is passed through
 * as the dialog description and is null by default.
 */
@Composable
fun CloseContactInfoFormWithoutSavingConfirmationDialog(onDismiss: () -> Unit, onDismissButtonClick: () -> Unit, onSave: () -> Unit, tag: String? = null) {
    val title = stringResource(R.string.owner_profile_form_close_without_saving_warning_dialog_title)
    val text = stringResource(R.string.owner_profile_form_close_without_saving_warning_dialog_subtitle)
    val dismissButtonText = stringResource(R.string.owner_profile_form_close_without_saving_warning_dialog_dismiss)
    val confirmButtonText = stringResource(R.string.owner_profile_form_close_without_saving_warning_dialog_save_changes)
    PetKaDialog(
        title = title,
        onDismiss = onDismiss,
        onSecondaryClick = onDismissButtonClick,
        subtitle = text,
        onPrimaryClick = onSave,
        primaryText = confirmButtonText,
        secondaryText = dismissButtonText,
        description = tag,
    )
}

/**
 * Each collectAsState subscription recomposes this function when its flow emits, so the view model
 * remains the only owner of form and save state.
 */
@Composable
fun OwnerContactInfoCreateOrEditFormContent(viewModel: OwnerContactInfoFormViewModel, onSavedSuccessfully: () -> Unit, modifier: Modifier = Modifier) {
    val ownerName by viewModel.ownerName.collectAsState()
    val mobilePhoneNumber by viewModel.mobilePhoneNumber.collectAsState()
    val isMobilePhoneNumberValid by viewModel.isMobilePhoneNumberValid.collectAsState()
    val whatsAppPhoneNumber by viewModel.whatsAppPhoneNumber.collectAsState()
    val isWhatsAppPhoneNumberValid by viewModel.isWhatsAppPhoneNumberValid.collectAsState()
    val telegramTag by viewModel.telegramTag.collectAsState()
    val isSaving by viewModel.isSaving.collectAsState()
    val saveResult by viewModel.saveResult.collectAsState()
    val isSavedSuccessfully by viewModel.isSavedSuccessfully.collectAsState()
    // Keyed on isSavedSuccessfully, so the effect restarts only when the flag changes.
    // onSavedSuccessfully fires once for each change to true, including on first composition if
    // the flag already starts true, and never on ordinary recompositions.
    LaunchedEffect(isSavedSuccessfully) {
        if (isSavedSuccessfully) {
            onSavedSuccessfully()
        }
    }
    // Arguments are positional, so their order must match the screen's parameter list exactly.
    // Swapping the two phone groups would still compile, because their types are identical, but it
    // would bind the WhatsApp state to the mobile field.
    OwnerContactInfoCreateOrEditFormScreen(
        ownerName,
        viewModel::onChangeOwnerName,
        mobilePhoneNumber,
        isMobilePhoneNumberValid,
        viewModel::onChangeMobilePhoneNumber,
        viewModel::validateMobilePhoneNumber,
        whatsAppPhoneNumber,
        isWhatsAppPhoneNumberValid,
        viewModel::onChangeWhatsAppPhoneNumber,
        viewModel::validateWhatsAppPhoneNumber,
        telegramTag,
        viewModel::onChangeTelegramTag,
        modifier,
    )
    // The progress dialog stays up for exactly as long as isSaving is true; no dismiss callback is
    // wired here.
    if (isSaving) {
        OwnerContactInfoSavingDialog()
    }
    // Only failed saves show the error dialog
    if (saveResult == CreateOrUpdateNoNetwork || saveResult == CreateOrUpdateUnauthorized || saveResult == CreateOrUpdateUnknownError) {
        OwnerContactInfoSavingErrorDialog(
            saveResult,
            onCancel = viewModel::cancelSaving,
            onTryAgain = viewModel::retrySaving,
        )
    }
}

/**
 * Holds no state of its own and renders only the values it receives, reporting edits through the
 * callbacks. Fields are spaced 12 dp apart, and the Next action on the first three moves focus
 * down, so the order of fields in the Column is also the keyboard navigation order.
 */
@Composable
fun OwnerContactInfoCreateOrEditFormScreen(usernameValue: String?, onChangeOwnerName: (String) -> Unit, mobilePhoneNumber: String?, mobilePhoneNumberIsValid: Boolean, onChangeMobilePhoneNumber: (String) -> Unit, validateMobilePhoneNumber: () -> Unit, whatsAppPhoneNumber: String?, whatsAppPhoneNumberIsValid: Boolean, onChangeWhatsAppPhoneNumber: (String) -> Unit, validateWhatsAppPhoneNumber: () -> Unit, telegramTag: String?, onChangeTelegramTag: (String) -> Unit, modifier: Modifier = Modifier) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Capitalizes sentences and caps the name at 200 characters through the field's maxLength.
        KasperskyOutlinedTextField(
            value = usernameValue,
            onValueChange = { onChangeOwnerName(it) },
            labelText = stringResource(R.string.owner_profile_form_username_label),
            expandedLabel = stringResource(R.string.owner_profile_form_username_label_expanded),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            maxLength = 200,
        )
        // The error flag is the negation of validity, so isValid = true hides the error text.
        // Checking runs through the separate validate callback, which lets the view model control
        // when the number is judged valid.
        PhoneNumberField(
            mobilePhoneNumber,
            { onChangeMobilePhoneNumber(it) },
            stringResource(R.string.owner_profile_form_phone_number_label),
            stringResource(R.string.owner_profile_form_phone_number_label_expanded),
            !mobilePhoneNumberIsValid,
            { validateMobilePhoneNumber() },
            stringResource(R.string.owner_profile_form_invalid_phone_number_error),
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        )
        // Same shape as the mobile field, but bound to the WhatsApp state and its own error
        // message.
        PhoneNumberField(
            whatsAppPhoneNumber,
            { onChangeWhatsAppPhoneNumber(it) },
            stringResource(R.string.owner_profile_form_whats_app_label),
            stringResource(R.string.owner_profile_form_whats_app_label_expanded),
            !whatsAppPhoneNumberIsValid,
            { validateWhatsAppPhoneNumber() },
            stringResource(R.string.owner_profile_form_invalid_whats_app_number_error),
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        )
        // Done clears focus and hides the soft keyboard; the keyboard controller can be null,
        // hence the safe call. TelegramTagVisualTransformation changes only how the tag is
        // displayed, so onChangeTelegramTag still receives the raw typed text.
        KasperskyOutlinedTextField(
            value = telegramTag,
            onValueChange = { onChangeTelegramTag(it) },
            labelText = stringResource(R.string.owner_profile_form_telegram_label),
            expandedLabel = stringResource(R.string.owner_profile_form_telegram_label_expanded),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            }),
            visualTransformation = TelegramTagVisualTransformation(),
        )
    }
}

@Composable
fun OwnerContactInfoSavingDialog() {
    // Takes no callbacks, so the dialog disappears only when the caller stops composing it.
    ProcessDialog(stringResource(R.string.owner_profile_saving_dialog_title), stringResource(R.string.owner_profile_saving_dialog_subtitle))
}

/**
 * Only CreateOrUpdateNoNetwork gets the no-internet title and subtitle. Every other value,
 * including null, gets the generic texts; for example, CreateOrUpdateUnauthorized shows the
 * somethingwrong title and subtitle. The button labels are fixed, and onCancel and onTryAgain are
 * passed positionally after them, so their order must match ErrorDialog's parameters.
 */
@Composable
fun OwnerContactInfoSavingErrorDialog(qx: CreateOrUpdateResult?, onCancel: () -> Unit, onTryAgain: () -> Unit) {
    val isNoInternetError = qx is CreateOrUpdateNoNetwork
    val title = if (isNoInternetError) R.string.owner_profile_saving_dialog_nointernet_title else R.string.owner_profile_saving_dialog_somethingwrong_title
    val text = if (isNoInternetError) R.string.owner_profile_saving_dialog_nointernet_subtitle else R.string.owner_profile_saving_dialog_somethingwrong_subtitle
    ErrorDialog(stringResource(title), stringResource(text), stringResource(R.string.owner_profile_saving_dialog_error_again), stringResource(R.string.owner_profile_saving_dialog_error_close), onCancel, onTryAgain)
}

/**
 * The secondary button with the skip text calls onSkip, and the primary add-info button calls
 * onContinueProfileCreation. Unlike the close-without-saving dialog, the description here is a
 * fixed identifier string rather than a tag supplied by the caller.
 */
@Composable
fun SkipOwnerProfileCreationConfirmationDialog(onDismiss: () -> Unit, onSkip: () -> Unit, onContinueProfileCreation: () -> Unit) {
    val title = stringResource(R.string.owner_profile_creation_skip_dialog_title)
    val text = stringResource(R.string.owner_profile_creation_skip_dialog_subtitle)
    val dismissButtonText = stringResource(R.string.owner_profile_creation_skip_dialog_skip)
    val confirmButtonText = stringResource(R.string.owner_profile_creation_skip_dialog_add_info)
    PetKaDialog(
        title = title,
        onDismiss = onDismiss,
        onSecondaryClick = onSkip,
        subtitle = text,
        onPrimaryClick = onContinueProfileCreation,
        primaryText = confirmButtonText,
        secondaryText = dismissButtonText,
        description = "ContactInfoCreation_skipContactInfoCreationDialog",
    )
}
