/*
 * Draws the calling alert from the component's dialog state. Nothing is shown while the state is
 * null. A non-null state becomes a dialog whose subtitle embeds the state's name. Dismissing the
 * dialog asks the component to stop calling, and a preview renders it from a default component.
 */
package com.dorrarex.petka.presentation.ktag_calling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.CreatedPetData
import app.core.DefaultKTagCallingComponent
import app.core.KtagCallingComponent
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.dialogs.PetKaDialog
import com.dorrarex.petka.presentation.components.getFormattedResourceText
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun KtagCallingContent(component: KtagCallingComponent) {
    val dialogState by component.dialogState.collectAsState()
    // A null state drops the dialog from composition, so hiding it only needs the flow to emit
    // null.
    dialogState?.let { dialogState ->
        PetKaDialog(
            title = stringResource(R.string.ktag_calling_dialog_title),
            titleMaxLines = 3,
            subtitle = getFormattedResourceText(
                R.string.ktag_calling_dialog_subtitle,
                *arrayOf(
                    dialogState.name
                )
            ),
            secondaryText = stringResource(R.string.ktag_calling_dialog_dismiss),
            onDismiss = { component.onStopCalling() },
            image = {
                Image(painter = painterResource(R.drawable.img_ktag_calling))
            }
        )
    }
}

@Composable
internal fun KtagCallingContentPreview() {
    UiKitTheme {
        // A default component built from literal pet data lets the preview render the dialog.
        KtagCallingContent(
            DefaultKTagCallingComponent(CreatedPetData("", "Test"))
        )
    }
}
