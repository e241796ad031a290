/*
 * Hosts the owner contact-info editor as a navigator screen. The view model comes from retain, and
 * two MutableStateFlow fields record whether each confirmation dialog is open. Render collects
 * these flags and two view-model flows as state, passes plain values and callbacks to
 * EditOwnerContactInfoContent, then draws whichever dialog is flagged. The dialog callbacks clear
 * their flag and then either close the navigator or call save.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.CloseContactInfoFormWithoutSavingConfirmationDialog
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.SkipOwnerProfileCreationConfirmationDialog
import kotlinx.coroutines.flow.MutableStateFlow
import ru.drabeno.core.navigation.screen.BaseScreen

class EditOwnerContactInfoComponentScreen(
    viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
    context: NavigatorContextDelegate,
    val params: EditOwnerContactInfoComponentScreenParams,
) : BaseScreen(context) {

    /**
     * The source is always OWNER_PROFILE. The second factory argument is !params.isEditMode, so it
     * is true when creating and false when editing.
     */
    val viewModel: OwnerContactInfoCreateOrEditViewModelImpl = retain {
        viewModelFactory.create(OwnerContactInfoAnalyticsSource.OWNER_PROFILE, !params.isEditMode)
    }
    /**
     * Both flags live on the screen object rather than in composition. Render reads them through
     * collectAsState, so values written by callbacks show up in its next pass.
     */
    val isSaveErrorDialogShown = MutableStateFlow(false)
    val isCloseDialogShown = MutableStateFlow(false)

    @Composable
    override fun Render(modifier: Modifier) {
        val isSaveErrorDialogShown = this.isSaveErrorDialogShown.collectAsState()
        val isCloseDialogShown = this.isCloseDialogShown.collectAsState()
        // Validity and the change flag are read here and passed as plain Booleans, so each pass
        // hands the content one snapshot of both values.
        val isFormValid = viewModel.isFormValid.collectAsState()
        val isOwnerContactInfoChanged = viewModel.isOwnerContactInfoChanged.collectAsState()
        EditOwnerContactInfoContent(
            viewModel = viewModel,
            isFormValid = isFormValid.value,
            isOwnerContactInfoChanged = isOwnerContactInfoChanged.value,
            onBack = {
                // Unsaved edits ask first; creating asks whether to skip the contacts.
                when {
                    // For example, edit mode with changes opens the close dialog, edit mode
                    // without changes closes the navigator, and create mode opens the skip dialog
                    // whether or not anything changed.
                    isOwnerContactInfoChanged.value && params.isEditMode -> this.isCloseDialogShown.value = true
                    !params.isEditMode -> this.isSaveErrorDialogShown.value = true
                    else -> navigator.close()
                }
            },
            onSavedSuccessfully = { navigator.close() },
            isLostModeOn = params.withPetsProfiles,
            modifier = modifier,
        )
        if (isSaveErrorDialogShown.value) {
            // All three callbacks clear the flag, but only the second also closes the navigator,
            // so the other two leave the form open.
            SkipOwnerProfileCreationConfirmationDialog(
                { this.isSaveErrorDialogShown.value = false },
                {
                    this.isSaveErrorDialogShown.value = false
                    navigator.close()
                },
                { this.isSaveErrorDialogShown.value = false },
            )
        }
        if (isCloseDialogShown.value) {
            // The second callback closes the navigator without calling save, while the third
            // clears the flag and calls viewModel.save() without closing here. The string goes in
            // as the dialog's fourth argument.
            CloseContactInfoFormWithoutSavingConfirmationDialog(
                { this.isCloseDialogShown.value = false },
                {
                    this.isCloseDialogShown.value = false
                    navigator.close()
                },
                {
                    this.isCloseDialogShown.value = false
                    viewModel.save()
                },
                "ContactInfoCreation_closeWithoutSavingDialog",
            )
        }
    }
}
