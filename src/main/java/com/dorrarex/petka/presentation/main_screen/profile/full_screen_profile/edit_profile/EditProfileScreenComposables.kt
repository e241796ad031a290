/*
 * Builds the edit-profile screen on top of the shared pet form content, with a top bar holding a
 * close button and a bottom bar holding a save button. EditProfileScreen collects isValidForm and
 * isPetChanged from the view model as state and passes both into the bottom bar, so each new
 * emitted value recomposes the save button's enabled flag. Close clicks go to the caller's
 * onCloseButtonClick, while save clicks call viewModel.onSaveClick directly.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.PetCreateOrEditFormViewModel
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.image_buttons.PetKaIconButton
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PetCreateOrEditFormContent
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL as KasperskyButtonMainPrimaryL

@Composable
internal fun EditProfileTopBarWidget(onCloseButtonClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // The testTag gives UI tests a stable id for finding this button, so changing the string
        // changes how tests must look it up.
        PetKaIconButton(
            icon = R.drawable.ic_close,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .testTag("ViewProfile_closeButton"),
            onClick = onCloseButtonClick,
        )
    }
}

@Composable
internal fun EditProfileBottomBarWidget(
    isValidForm: Boolean,
    isPetChanged: Boolean,
    viewModel: PetCreateOrEditFormViewModel,
) {
    // Enabled only when both flags are true; for example, a valid form with isPetChanged false
    // keeps save disabled.
    KasperskyButtonMainPrimaryL(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ViewProfile_saveButton"),
        text = stringResource(R.string.main_screen_edit_profile_submit_button_text),
        onClick = { viewModel.onSaveClick() },
        enabled = isValidForm && isPetChanged
    )
}

@Composable
internal fun EditProfileScreen(
    viewModel: PetCreateOrEditFormViewModel,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier
) {
    // collectAsState turns each flow into Compose state, and reading it through by makes every new
    // value trigger recomposition of the code that reads it.
    val isValidForm by viewModel.isValidForm.collectAsState()
    val isPetChanged by viewModel.isPetChanged.collectAsState()

    PetCreateOrEditFormContent(
        viewModel = viewModel,
        modifier = modifier.testTag("EditProfileScreen"),
        staticToolbarContent = {
            EditProfileTopBarWidget(onCloseButtonClick = onCloseButtonClick)
        },
        disappearingToolbarContent = EditProfileScreenLambda1,
        contentHeader = EditProfileScreenLambda2,
        bottomBar = { isScrolled ->
            DefaultBottomBarContent(
                hasContentBelow = isScrolled,
            ) {
                // The bottom bar lambda receives isScrolled from the form content and passes it on
                // as hasContentBelow, while the button reads the state values collected above.
                EditProfileBottomBarWidget(
                    isValidForm = isValidForm,
                    isPetChanged = isPetChanged,
                    viewModel = viewModel,
                )
            }
        }
    )
}
