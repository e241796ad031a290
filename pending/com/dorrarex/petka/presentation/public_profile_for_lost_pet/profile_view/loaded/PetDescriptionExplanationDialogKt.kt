/*
 * Shows a bottom sheet that explains one field of a lost pet's public profile, with the field
 * picked by the given explanation type. The sheet comes from petKaBottomSheetDialog, using the
 * caller's sheet state and modifier. Its content is a title and description string resource pair
 * chosen for that type. Closing the sheet and tapping its confirm button both end in the same
 * onDismiss callback, so the caller handles dismissal in one place.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.petKaBottomSheetDialog
import org.jetbrains.compose.resources.stringResource

/**
 * The caller supplies sheetState and decides which explanation appears, by passing a type and by
 * showing or leaving out this composable.
 */
@Composable
internal fun PetDescriptionExplanationDialog(
    explanationType: PetDescriptionExplanationType,
    sheetState: PetKaBottomSheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissal reported by the sheet dialog is forwarded to onDismiss through a wrapping lambda,
    // the same path the confirm button uses.
    petKaBottomSheetDialog(
        onDismiss = { onDismiss() },
        modifier = modifier,
        sheetState = sheetState
    ) {
        // Branches differ only in their title and description resources. Every branch uses the
        // shared got-it text for the button and sends its click to onDismiss. A new value of
        // PetDescriptionExplanationType needs its own branch here with its own resource pair.
        when (explanationType) {
            PetDescriptionExplanationType.BIRTHDAY -> {
                // stringResource reads the text during composition, so the sheet shows the strings
                // for the locale active when it is composed.
                PetKaBottomSheetContent(
                    title = stringResource(Res.string.nfc_public_pet_birthday_bottom_sheet_title),
                    description = stringResource(Res.string.nfc_public_pet_birthday_bottom_sheet_description),
                    onMainButtonClick = { onDismiss() },
                    mainButtonText = stringResource(Res.string.common_got_it)
                )
            }
            PetDescriptionExplanationType.BREED -> {
                PetKaBottomSheetContent(
                    title = stringResource(Res.string.nfc_public_pet_breed_bottom_sheet_title),
                    description = stringResource(Res.string.nfc_public_pet_breed_bottom_sheet_description),
                    onMainButtonClick = { onDismiss() },
                    mainButtonText = stringResource(Res.string.common_got_it)
                )
            }
            PetDescriptionExplanationType.COLOR -> {
                PetKaBottomSheetContent(
                    title = stringResource(Res.string.nfc_public_pet_color_bottom_sheet_title),
                    description = stringResource(Res.string.nfc_public_pet_color_bottom_sheet_description),
                    onMainButtonClick = { onDismiss() },
                    mainButtonText = stringResource(Res.string.common_got_it)
                )
            }
            PetDescriptionExplanationType.GENDER -> {
                PetKaBottomSheetContent(
                    title = stringResource(Res.string.nfc_public_pet_gender_bottom_sheet_title),
                    description = stringResource(Res.string.nfc_public_pet_gender_bottom_sheet_description),
                    onMainButtonClick = { onDismiss() },
                    mainButtonText = stringResource(Res.string.common_got_it)
                )
            }
            PetDescriptionExplanationType.REWARD -> {
                PetKaBottomSheetContent(
                    title = stringResource(Res.string.nfc_public_pet_reward_bottom_sheet_title),
                    description = stringResource(Res.string.nfc_public_pet_reward_bottom_sheet_description),
                    onMainButtonClick = { onDismiss() },
                    mainButtonText = stringResource(Res.string.common_got_it)
                )
            }
            PetDescriptionExplanationType.SIZE -> {
                PetKaBottomSheetContent(
                    title = stringResource(Res.string.nfc_public_pet_size_bottom_sheet_title),
                    description = stringResource(Res.string.nfc_public_pet_size_bottom_sheet_description),
                    onMainButtonClick = { onDismiss() },
                    mainButtonText = stringResource(Res.string.common_got_it)
                )
            }
        }
    }
}
