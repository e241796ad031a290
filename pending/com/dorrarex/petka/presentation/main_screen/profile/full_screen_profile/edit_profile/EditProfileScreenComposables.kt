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
import app.core.RootComponentNavigator
import app.core.RootDefaultComponentContext
import app.core.imageButtonColors
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.image_buttons.ImageButtonFilledDefault
import com.dorrarex.petka.presentation.components.scroll.ScrollableBottomBar
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.AddPetWidget
import com.dorrarex.platform.components.uikit.compose.theme.LocalAppColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.KasperskyButtonMainPrimaryL

/**
 * The top bar holds only the close button, placed against the end edge.
 */
@Composable
internal fun EditProfileTopBarWidget(onCloseButtonClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        ImageButtonFilledDefault(
            resId = R.drawable.ic_close,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .testTag("ViewProfile_closeButton"),
            onClick = onCloseButtonClick,
            colors = imageButtonColors(5, LocalAppColors.current.iconColor)
        )
    }
}

/**
 * Save is enabled only when the form is valid and the pet has changed.
 */
@Composable
internal fun EditProfileBottomBarWidget(
    isValidForm: Boolean,
    isPetChanged: Boolean,
    viewModel: PetCreateOrEditFormViewModel,
) {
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
    // Both flags are collected as state, so the save button recomposes whenever either one
    // changes.
    val isValidForm by viewModel.isValidForm.collectAsState()
    val isPetChanged by viewModel.isPetChanged.collectAsState()

    AddPetWidget(
        viewModel = viewModel,
        modifier = modifier,
        topBar = {
            EditProfileTopBarWidget(onCloseButtonClick = onCloseButtonClick)
        },
        bottomBar = { isScrolled ->
            ScrollableBottomBar(
                isScrolled = isScrolled,
                backgroundColor = LocalAppColors.current.bottomBarColor,
                isElevated = false
            ) {
                EditProfileBottomBarWidget(
                    isValidForm = isValidForm,
                    isPetChanged = isPetChanged,
                    viewModel = viewModel,
                )
            }
        }
    )
}

/**
 * The preview view model has no original pet and null use cases. Its navigator wraps a newly
 * created lifecycle registry.
 */
@Composable
private fun EditProfileScreenPreview() {
    UiKitTheme {
        EditProfileScreen(
            viewModel = PetCreateOrEditFormViewModel(
                originalPet = null,
                selectPhotoUseCase = null,
                editPetProfileUseCase = null,
                navigator = RootComponentNavigator(RootDefaultComponentContext(DefaultComponentContext(LifecycleRegistry())))
            ),
            onCloseButtonClick = {},
            modifier = Modifier
        )
    }
}
