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
import app.core.AppTheme
import app.core.PetCreateOrEditFormViewModel
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.platform.components.uikit.compose.widgets.KasperskyButtonMainPrimaryL
import com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.petCreateOrEditFormContent

/**
 * Success screen of the flow. The inner column takes the height the button leaves, so the picture
 * and texts stay centred and the button stays at the bottom.
 */
@Composable
internal fun PetCreationDoneContent(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .systemBarsPadding()
            .padding(24.dp)
            .testTag("PetCreationDone"),
    ) {
        // weight(1f) gives this column all space not used by the button. Without it the button
        // would follow the texts directly.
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

            Text(
                text = stringResource(R.string.main_screen_pet_creating_done_title),
                modifier = Modifier.padding(top = 24.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            Text(
                text = stringResource(R.string.main_screen_pet_creating_done_subtitle),
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }

        // Test tags are matched by UI tests, so renaming them breaks those lookups.
        KasperskyButtonMainPrimaryL(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("PetCreationDone_connectATag"),
            text = stringResource(R.string.main_screen_pet_creating_done_button),
            onClick = onContinue,
        )
    }
}

@Composable
internal fun PetCreationScreen(
    viewModel: PetCreateOrEditFormViewModel,
    modifier: Modifier,
    onBackButtonClick: () -> Unit,
) {
    // The State holder itself, not its value, is handed to the container content, so the value is
    // read there rather than in this function.
    val state = viewModel.state.collectAsState()

    val screenModifier = modifier
        .navigationBarPadding()
        .testTag("PetCreation")

    // The arguments are positional, so their order must match the form's parameter list. The two
    // empty lambdas give those slots no action on this screen.
    petCreateOrEditFormContent(
        viewModel,
        {},
        {},
        {
            PetCreationAppBar(
                onBackButtonClick = onBackButtonClick,
            )
        },
        { petCreateOrEditFormContainerContent(state, viewModel) },
        screenModifier,
    )
}
