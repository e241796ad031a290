/*
 * Builds the edit screen for owner contact info: a scrollable scaffold with a back button on top,
 * a save button at the bottom and the shared create-or-edit form in between. A lost-mode banner
 * appears above the form when the caller asks for it. The save button and the form share one view
 * model: the button calls its save method, and the form gets the same instance plus the success
 * callback. The save button's enabled state comes only from the two flags the caller passes in,
 * not from anything read here.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.OwnerContactInfoFormViewModel
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.components.systemBarsPadding
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditFormContent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

/**
 * The caller must supply fresh isFormValid and isOwnerContactInfoChanged values on each change,
 * since the save button's enabled state is derived from them alone.
 */
@Composable
public fun EditOwnerContactInfoContent(
    viewModel: OwnerContactInfoFormViewModel,
    isFormValid: Boolean,
    isOwnerContactInfoChanged: Boolean,
    onBack: () -> Unit,
    onSavedSuccessfully: () -> Unit,
    isLostModeOn: Boolean,
    modifier: Modifier = Modifier,
) {
    ScrollableScaffold(
        modifier = modifier,
        topBar = {
            Box(
                modifier = Modifier
                    .systemBarsPadding()
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            ) {
                BackButton(onClick = { onBack() })
            }
        },
        bottomBar = { isScrolled ->
            DefaultBottomBarContent(isScrolled) {
                kasperskyButtonMainPrimaryL(
                    text = stringResource(R.string.owner_profile_form_save_button),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = viewModel::save,
                    // saving is only possible for a valid form with changed data
                    enabled = isFormValid && isOwnerContactInfoChanged,
                )
            }
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // spacedBy puts the 24dp gap only between children that are present, so without the
            // banner the form starts at the top.
            if (isLostModeOn) {
                LostModeBanner(modifier = Modifier.fillMaxWidth())
            }

            OwnerContactInfoCreateOrEditFormContent(
                viewModel = viewModel,
                onSavedSuccessfully = onSavedSuccessfully,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
public fun LostModeBanner(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.baseline_shield_moon_24px),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

@Preview
@Composable
private fun LostModeBannerPreview() {
    // The preview is wrapped in UiKitTheme so theme values resolve as they would in the app.
    UiKitTheme {
        LostModeBanner()
    }
}
