package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * The tag could not be rung. There is only a cancel button, so dismissing is the single way out
 * of this dialog.
 */
@Composable
internal fun FailedToRingOnTagDialogContent(onDismissRequest: () -> Unit) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_unsuccessful_tag_call_dialog_title),
        onDismiss = onDismissRequest,
        subtitle = stringResource(R.string.main_screen_unsuccessful_tag_call_dialog_description),
        secondaryText = stringResource(R.string.main_screen_unsuccessful_tag_call_dialog_button_text),
        image = { Image(painter = painterResource(R.drawable.img_error_during_tag_call)) },
    )
}
