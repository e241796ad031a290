package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog

/**
 * Asks for precise location. Dismissing outside the dialog is routed to onCancel, so it behaves
 * exactly like pressing the cancel button.
 */
@Composable
internal fun LocationAccuracyDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    PetKaDialog(
        title = stringResource(R.string.main_screen_location_accuracy_dialog_title),
        onDismiss = onCancel,
        subtitle = stringResource(R.string.main_screen_location_accuracy_dialog_description),
        onPrimaryClick = onConfirm,
        primaryText = stringResource(R.string.main_screen_location_accuracy_dialog_confirm),
        secondaryText = stringResource(R.string.main_screen_location_accuracy_dialog_cancel),
        // The precise location image is always drawn.
        image = { Image(painter = painterResource(R.drawable.img_location_accuracy)) },
    )
}
