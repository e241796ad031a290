/*
 * Renders the two pet creation screens in Compose. The done screen centres an image, a title and a
 * subtitle in the space above a full-width button that hands control back through onContinue. The
 * form screen passes its layout to the shared create-or-edit form, supplying a fixed back-button
 * toolbar, header pieces and a bottom bar whose save button calls the view model's save handler.
 * The view model's validity flow is collected as state, so the save button switches between
 * enabled and disabled as the form changes.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.PetCreateOrEditFormViewModel
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL as KasperskyButtonMainPrimaryL
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.PetCreateOrEditFormContent
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding

/**
 * Completion screen with no state of its own, so the caller decides what onContinue does next.
 */
@Composable
internal fun PetCreationDoneContent(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
) {
    // Background comes before systemBarsPadding, so the colour also fills behind the system bars,
    // while the 24dp padding applies inside the insets.
    Column(
        modifier = modifier
            .background(UiKitTheme.colors.background)
            .systemBarsPadding()
            .padding(24.dp)
            .testTag("PetCreationDone"),
    ) {
        // weight(1f) gives this column all the height the button does not use, so the centred
        // image and texts sit above a button pinned to the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(
                    R.drawable.img_pet_creating_done,
                ),
                modifier = Modifier.fillMaxWidth(),
            )

            // The title sits 24dp below the image and the subtitle 8dp below the title, both
            // centred so wrapped lines stay aligned.
            Text(
                text = stringResource(R.string.main_screen_pet_creating_done_title),
                modifier = Modifier.padding(top = 24.dp),
                color = UiKitTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.headLineM,
            )

            Text(
                text = stringResource(R.string.main_screen_pet_creating_done_subtitle),
                modifier = Modifier.padding(top = 8.dp),
                color = UiKitTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = UiKitTheme.typography.bodyMRegular,
            )
        }

        KasperskyButtonMainPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PetCreationDone_connectATag"),
            text = stringResource(R.string.main_screen_pet_creating_done_button),
            onClick = onContinue,
        )
    }
}

/**
 * Form screen for a new pet: saving goes through the view model and leaving goes through
 * onBackButtonClick, so the only state held here is the collected validity flag.
 */
@Composable
internal fun PetCreationScreen(
    viewModel: PetCreateOrEditFormViewModel,
    modifier: Modifier,
    onBackButtonClick: () -> Unit,
) {
    // Saving needs a valid form: a name.
    val isValidForm = viewModel.isValidForm.collectAsState()

    // Navigation bar padding and the test tag wrap the caller's modifier before the shared form
    // receives it.
    val screenModifier = modifier
        .navigationBarPadding()
        .testTag("PetCreation")

    // The title scrolls away with the form's header; the back button stays.
    PetCreateOrEditFormContent(
        viewModel = viewModel,
        modifier = screenModifier,
        staticToolbarContent = {
            PetCreationAppBar(
                onBackButtonClick = onBackButtonClick,
            )
        },
        disappearingToolbarContent = PetCreationScreenComposables.petCreationScreenLambda1,
        contentHeader = PetCreationScreenComposables.petCreationScreenLambda2,
        bottomBar = { hasContentBelow ->
            DefaultBottomBarContent(hasContentBelow) {
                // isValidForm.value is read inside the bottom bar lambda, so each new value from
                // the flow recomposes the button; while it is false the button is disabled and
                // onSaveClick cannot be reached from it.
                KasperskyButtonMainPrimaryL(
                    modifier = Modifier.fillMaxWidth().testTag("PetCreation_saveButton"),
                    text = stringResource(R.string.common_save),
                    onClick = viewModel::onSaveClick,
                    enabled = isValidForm.value,
                )
            }
        },
    )
}

/** The creation's top bar: the back button, which leaves the flow. */
@Composable
internal fun PetCreationAppBar(onBackButtonClick: () -> Unit) {
    // statusBarsPadding keeps the back button clear of the status bar, with a further 8dp on every
    // side.
    Box(Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp)) {
        BackButton(onClick = onBackButtonClick)
    }
}
