/*
 * Shows an error dialog when the pet profile limit is reached and formats petsCount into its
 * description. No primary action or primary text is supplied, only secondary text. onDismiss is
 * the callback PetKaDialog receives for dismissal.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/** The user has as many pet profiles as allowed: [petsCount] goes into the description. */
@Composable
internal fun TooManyProfilesErrorDialog(
    petsCount: Int,
    onDismiss: () -> Unit,
) {
    // petsCount is the single format argument of the description resource, so a count of 5 fills
    // its placeholder with 5. The constant description string is passed to PetKaDialog unchanged.
    PetKaDialog(
        title = stringResource(R.string.main_screen_too_many_profiles_error_dialog_title),
        onDismiss = onDismiss,
        subtitle = stringResource(R.string.main_screen_too_many_profiles_error_dialog_description, petsCount),
        secondaryText = stringResource(R.string.main_screen_too_many_profiles_error_dialog_dismiss_button_text),
        // The error image is always drawn.
        image = { Image(painter = painterResource(R.drawable.img_too_many_profiles_error)) },
        description = "MainScreen_tooManyProfilesDialog",
    )
}
