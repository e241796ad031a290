/*
 * Hosts the owner contact-info creation form as a navigable screen and decides what leaving it
 * means. Render collects the view model's validity and changed flags along with two dialog flags
 * owned by the screen. The back handler sets one of the dialog flags, and each dialog's callbacks
 * either clear its flag or close the screen through the navigator. A successful save opens the
 * done screen instead of closing this one.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.CloseContactInfoFormWithoutSavingConfirmationDialog
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.SkipOwnerProfileCreationConfirmationDialog
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Creating the owner's contacts; once saved, the done screen follows.
 */
class OwnerContactInfoCreationComponentScreen(
    viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * Built inside retain from the factory with the OWNER_PROFILE analytics source and a true
     * flag.
     */
    val viewModel: OwnerContactInfoCreateOrEditViewModelImpl = retain {
        viewModelFactory.create(OwnerContactInfoAnalyticsSource.OWNER_PROFILE, true)
    }

    /**
     * Both dialog flags belong to this screen and start false, so no dialog shows on first render.
     */
    val isSuccessDialogVisible = MutableStateFlow(false)
    val isCloseDialogVisible = MutableStateFlow(false)

    @Composable
    override fun Render(modifier: Modifier) {
        // collectAsState exposes each flow as Compose state, so Render recomposes when a flag
        // changes; these locals shadow the fields, which is why the writes below go through this.
        val isSuccessDialogVisible = this.isSuccessDialogVisible.collectAsState()
        val isCloseDialogVisible = this.isCloseDialogVisible.collectAsState()
        val isFormValid = viewModel.isFormValid.collectAsState()
        val isOwnerContactInfoChanged = viewModel.isOwnerContactInfoChanged.collectAsState()
        OwnerContactInfoCreationContent(
            viewModel = viewModel,
            isFormValid = isFormValid.value,
            isOwnerContactInfoChanged = isOwnerContactInfoChanged.value,
            // A form that could be saved asks to close without saving; otherwise the skip dialog.
            onBack = {
                if (isFormValid.value && isOwnerContactInfoChanged.value) {
                    // Example: a form that is valid and changed shows the close dialog; one that
                    // is valid but unchanged, or one that is invalid, falls through to the skip
                    // dialog.
                    this.isCloseDialogVisible.value = true
                } else {
                    this.isSuccessDialogVisible.value = true
                }
            },
            onSavedSuccessfully = { navigator.open(OwnerContactInfoCreationDoneComponentScreenParams, null) },
            modifier = modifier,
        )
        // Despite its name, isSuccessDialogVisible drives the skip dialog: the first and third
        // callbacks only hide it, and the second closes the screen.
        if (isSuccessDialogVisible.value) {
            SkipOwnerProfileCreationConfirmationDialog(
                { this.isSuccessDialogVisible.value = false },
                { navigator.close() },
                { this.isSuccessDialogVisible.value = false },
            )
        }
        // The tag lets UI tests find this dialog.
        if (isCloseDialogVisible.value) {
            // The first callback hides the dialog, the second closes the screen without keeping
            // the edits, and the third saves.
            CloseContactInfoFormWithoutSavingConfirmationDialog(
                { this.isCloseDialogVisible.value = false },
                { navigator.close() },
                {
                    // The flag is cleared before save is called, so the dialog is gone whatever
                    // the save does.
                    this.isCloseDialogVisible.value = false
                    viewModel.save()
                },
                "ContactInfoCreation_closeWithoutSavingDialog",
            )
        }
    }
}
