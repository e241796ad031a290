/*
 * Shows a bottom sheet explaining one pet description field, chosen by
 * PetDescriptionExplanationType, with a title, body text and a dismiss button. The caller owns
 * both the sheet state and the reaction to dismissal. A dismiss request from the sheet and a tap
 * on the button both call the same onDismiss. Nothing here changes sheetState. A private preview
 * renders the dialog inside the theme with the sheet fully displayed.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainGhostL

@Composable
fun PetDescriptionExplanationDialog(
    explanationType: PetDescriptionExplanationType,
    sheetState: PetKaBottomSheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onDismissRequest is only forwarded; closing the sheet is left to whatever onDismiss does
    // with the caller's state.
    PetKaBottomSheetDialog(
        sheetState = sheetState,
        onDismissRequest = { onDismiss() },
        modifier = modifier,
    ) {
        // The background is drawn before navigation bar padding is added, so the sheet color
        // extends under the navigation bar while the text and button stay above it.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(UiKitTheme.colors.sheetBackground)
                .navigationBarPadding()
                .padding(24.dp),
        ) {
            // The when has no else branch, so adding a value to PetDescriptionExplanationType
            // stops compilation here until it gets a title; for example, Chip picks the chip
            // explanation title.
            Text(
                text = stringResource(
                    when (explanationType) {
                        PetDescriptionExplanationType.Mark -> R.string.public_profile_for_lost_pet_mark_explanation_title
                        PetDescriptionExplanationType.Chip -> R.string.public_profile_for_lost_pet_chip_explanation_title
                        PetDescriptionExplanationType.AwardNotice -> R.string.public_profile_for_lost_pet_award_notice_explanation_title
                    }
                ),
                style = UiKitTheme.typography.headLineL,
                color = UiKitTheme.colors.textPrimary,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Mirrors the title mapping for the body text; a new enum value needs an entry in both
            // whens.
            Text(
                text = stringResource(
                    when (explanationType) {
                        PetDescriptionExplanationType.Mark -> R.string.public_profile_for_lost_pet_mark_explanation_text
                        PetDescriptionExplanationType.Chip -> R.string.public_profile_for_lost_pet_chip_explanation_text
                        PetDescriptionExplanationType.AwardNotice -> R.string.public_profile_for_lost_pet_award_notice_explanation_text
                    }
                ),
                style = UiKitTheme.typography.bodyLRegular,
                color = UiKitTheme.colors.textSecondary,
            )
            Spacer(modifier = Modifier.height(28.dp))
            // The button uses the same onDismiss as the sheet, so closing by tap and closing by
            // sheet gesture follow one path.
            kasperskyButtonMainGhostL(
                onClick = { onDismiss() },
                text = stringResource(R.string.public_profile_for_lost_pet_explanation_dialog_confirm_button_text),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

// Shows the dialog in a fully displayed sheet.
@Composable
private fun PetDescriptionExplanationDialogPreview(type: PetDescriptionExplanationType) {
    // Wrapped in UiKitTheme so the colors and typography the dialog reads come from the theme.
    UiKitTheme {
        // The no-op onDismiss leaves the preview sheet open whatever is tapped.
        PetDescriptionExplanationDialog(
            explanationType = type,
            sheetState = PetKaBottomSheetState(PetKaBottomSheetValue.FULLY_DISPLAYED),
            onDismiss = {},
        )
    }
}
