/*
 * Reads four view-model StateFlows with collectAsState, so each new value recomposes the screen.
 * The whole column scrolls, top bar included; the sheet and delete dialog sit outside it and
 * appear only while their flags are true.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.OwnerProfileViewModel
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * The owner profile: back button, title, the account card, the contacts, About and the tag's
 * sell card; the account card's sheet and the delete-account confirmation over it.
 */
@Composable
internal fun OwnerProfileScreen(viewModel: OwnerProfileViewModel, modifier: Modifier = Modifier) {
    // Email and seen-flag stay State objects read via .value; the two dialog flags are unwrapped
    // by delegation.
    val userEmailState = viewModel.accountInfo.collectAsState()
    val hasUserSeenOwnerContactInfoScreenFormState = viewModel.contactInfoSeen.collectAsState()
    val isSheetShown by viewModel.firstDialogState.collectAsState()
    val isDeleteDialogShown by viewModel.secondDialogState.collectAsState()
    // Background precedes navigationBarPadding, so it also paints that padding; verticalScroll
    // comes last, so only the inner padded area scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(UiKitTheme.colors.background)
            .navigationBarPadding()
            .verticalScroll(rememberScrollState()),
    ) {
        OwnerProfileTopBar(viewModel)
        // The same title resource serves the toolbar and the header.
        Text(
            text = stringResource(R.string.owner_profile_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = UiKitTheme.colors.textPrimary,
            style = UiKitTheme.typography.headLineL,
        )
        // Reading .value here makes a new email or seen flag recompose this screen body.
        OwnerProfileItems(PaddingValues(bottom = 24.dp), userEmailState.value, viewModel, hasUserSeenOwnerContactInfoScreenFormState.value)
    }
    // Dismissing the sheet calls hideFirstDialog; logout and remove-account go through the click
    // wrappers to onSignOutClick and onDeleteAccountClick.
    if (isSheetShown) {
        MyKBottomSheet(
            onDismissRequest = viewModel::hideFirstDialog,
            onLogoutClicked = OwnerProfileSignOutClick(viewModel),
            onRemoveAccountClicked = OwnerProfileDeleteAccountClick(viewModel),
        )
    }
    // Both the sheet and this dialog can be composed at once if both flags are true.
    if (isDeleteDialogShown) {
        MyKDeleteAccountDialog(onDeleteAccount = viewModel::openDeleteAccountPage, onDismiss = viewModel::hideSecondDialog)
    }
}
