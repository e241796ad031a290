/*
 * Lays out the permission explanation inside an `AdaptiveBottomDialog`: a full-width image, a
 * styled description and a ghost close button. It holds no state of its own. Dismissal, closing
 * and sheet visibility all come from the caller's callbacks and `sheetState`. A private preview
 * wraps the same layout in the theme with an open sheet and empty callbacks.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.PermissionsInfo
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.AdaptiveBottomDialog
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.SpannedText
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.getResourceText
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainGhostL

/**
 * The caller owns `sheetState` and decides what `onDismissRequest` and `onClose` do. In the
 * component screen these differ: only `onClose` hides the sheet before closing.
 */
@Composable
fun PermissionsInfoScreen(
    info: PermissionsInfo,
    onDismissRequest: () -> Unit,
    onClose: () -> Unit,
    sheetState: PetKaBottomSheetState,
) {
    AdaptiveBottomDialog(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The image comes from `info.imageResId` and fills the dialog width.
                Image(painter = painterResource(info.imageResId), modifier = Modifier.fillMaxWidth())

                // The description resource is resolved through `getResourceText` and passed to
                // `SpannedText` rather than to a plain string composable.
                val descriptionText = getResourceText(info.descriptionRes)
                // Padding of 20dp above and 24dp below separates the text from the image and from
                // the button.
                SpannedText(
                    text = descriptionText,
                    modifier = Modifier.padding(top = 20.dp, bottom = 24.dp),
                    style = LocalUiKitTypography.current.bodyMRegular,
                    color = LocalUiKitColors.current.textPrimary
                )

                // The button only forwards to `onClose`. Any hide animation or navigation happens
                // in the caller's lambda.
                kasperskyButtonMainGhostL(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.frw_permissions_info_close),
                    onClick = onClose
                )
            }
        }
    )
}

/**
 * Renders one preview for a PermissionsInfo.
 */
@Composable
private fun PermissionsInfoScreenPreview(
    modalInfo: PermissionsInfo,
) {
    // `UiKitTheme` wraps the preview so that the colours and typography read through
    // `LocalUiKitColors` and `LocalUiKitTypography` come from the app theme.
    UiKitTheme {
        // The state starts at `FULLY_DISPLAYED`, so the preview shows the sheet open. The empty
        // callbacks make the button and dismissal do nothing.
        PermissionsInfoScreen(
            info = modalInfo,
            onDismissRequest = {},
            onClose = {},
            sheetState = PetKaBottomSheetState(initialValue = PetKaBottomSheetValue.FULLY_DISPLAYED)
        )
    }
}
