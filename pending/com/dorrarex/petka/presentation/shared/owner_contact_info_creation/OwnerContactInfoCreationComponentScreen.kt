package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnStart
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.CloseContactInfoFormWithoutSavingConfirmationDialog
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModel
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.SkipOwnerProfileCreationConfirmationDialog
import app.core.BackCallback
import app.core.CoreUiUtils
import app.core.Modifier2
import app.core.NavigatorContextDelegate
import app.core.OwnerContactInfoCreateOrEditViewModelFactory

class OwnerContactInfoCreationComponentScreen(
    viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
    context: NavigatorContextDelegate
) : ru.drabeno.core.navigation.screen.a(context) {

    /**
     * The result is cast to OwnerContactInfoCreateOrEditViewModel, so any other type fails with
     * ClassCastException when the screen is constructed.
     */
    private val viewModel = o {
        viewModelFactory.ownerContactInfoViewModel()
    } as OwnerContactInfoCreateOrEditViewModel

    /**
     * Both dialog flags belong to this screen and start false, so no dialog shows on first render.
     * The view model receives them and flips them.
     */
    private val isSuccessDialogVisible = CoreUiUtils.stateFlowOf(false)
    private val isCloseDialogVisible = CoreUiUtils.stateFlowOf(false)

    /**
     * Kept as a field so the same instance can be dissolved when the component is destroyed.
     */
    private val backCallback = BackCallback(this)

    init {
        val componentContext = context.componentContext
        // This runs on every start, not only the first, so coming back to the screen prefills the
        // form again.
        componentContext.lifecycle.doOnStart {
            viewModel.prefillValues()
        }

        // Drop the back callback once the component is destroyed
        componentContext.lifecycle.doOnDestroy {
            componentContext.backHandler()
                .dissolveCallback(backCallback)
        }
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        // These are collected here so the dialogs below recompose whenever a flag changes.
        val _isSuccessDialogVisible = isSuccessDialogVisible.collectAsState()
        val _isCloseDialogVisible = isCloseDialogVisible.collectAsState()
        val showZone = viewModel.showZoneFlow().collectAsState()
        val showGate = viewModel.showGateFlow().collectAsState()
        OwnerContactInfoCreationContent(
            viewModel = viewModel,
            showZone = showZone.value,
            showGate = showGate.value,
            onBack = {
                if (!showZone.value && !showGate.value) {
                    // With neither zone nor gate shown, back opens the skip-creation dialog.
                    // Otherwise the view model handles back using the close-without-saving flag.
                    viewModel.flipIsSuccessDialogVisible(isSuccessDialogVisible, true)
                } else {
                    viewModel.onGoBack(isVisibleDialog = isCloseDialogVisible)
                }
            },
            onSavedSuccessfully = {
                viewModel.cleanupValues()
            },
            modifier = modifier
        )

        // Dismiss, confirm and escape all make the same call, so each of them only toggles the
        // flag.
        if (_isSuccessDialogVisible.value) {
            SkipOwnerProfileCreationConfirmationDialog(
                onDismissRequest = {
                    viewModel.flipIsSuccessDialogVisible(isSuccessDialog = isSuccessDialogVisible)
                },
                onConfirmRequest = {
                    viewModel.flipIsSuccessDialogVisible(isSuccessDialog = isSuccessDialogVisible)
                },
                onEscape = {
                    viewModel.flipIsSuccessDialogVisible(isSuccessDialog = isSuccessDialogVisible)
                }
            )
        }

        // Every action again only toggles the flag. The tag lets UI tests find this dialog.
        if (_isCloseDialogVisible.value) {
            CloseContactInfoFormWithoutSavingConfirmationDialog(
                onDismiss = {
                    viewModel.flipDialogVisibility(isVisibleDialog = isCloseDialogVisible)
                },
                onConfirm = {
                    viewModel.flipDialogVisibility(isVisibleDialog = isCloseDialogVisible)
                },
                onEscape = {
                    viewModel.flipDialogVisibility(isVisibleDialog = isCloseDialogVisible)
                },
                tag = "ContactInfoCreation_closeWithoutSavingDialog"
            )
        }
    }
}
