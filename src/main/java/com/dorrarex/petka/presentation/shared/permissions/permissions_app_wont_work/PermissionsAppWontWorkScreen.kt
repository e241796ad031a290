/*
 * Draws a bottom dialog with a title, a details text and a full-width primary button. Colours and
 * text styles come from the UI kit locals. The caller supplies the dismiss callback, the button
 * callback and the sheet state, so this composable keeps no state of its own. A preview shows it
 * inside UiKitTheme with the sheet fully open.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.AdaptiveBottomDialog
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL

@Composable
fun PermissionsAppWontWorkScreen(
    onDismissRequest: () -> Unit,
    onGotIt: () -> Unit,
    sheetState: PetKaBottomSheetState
) {
    // The sheet state is passed through unchanged, so whoever owns it can hide the sheet from
    // code.
    AdaptiveBottomDialog(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        Column {
            Text(
                text = stringResource(R.string.frw_permissions_wont_work_title),
                color = LocalUiKitColors.current.textPrimary,
                style = LocalUiKitTypography.current.headLineS,
            )
            // Padding of 16 dp above and 24 dp below separates the details from the title and the
            // button.
            Text(
                text = stringResource(R.string.frw_permissions_wont_work_details),
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                color = LocalUiKitColors.current.textSecondary,
                style = LocalUiKitTypography.current.bodyMRegular,
            )
            // onGotIt is forwarded as is. Any hide-then-close ordering lives in the caller.
            kasperskyButtonMainPrimaryL(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.frw_permissions_wont_work_button),
                onClick = onGotIt,
            )
        }
    }
}

@Composable
fun PermissionsAppWontWorkScreenPreview() {
    UiKitTheme {
        // No-op callbacks and FULLY_DISPLAYED render the sheet open with no navigation attached.
        PermissionsAppWontWorkScreen(
            onDismissRequest = {},
            onGotIt = {},
            sheetState = PetKaBottomSheetState(PetKaBottomSheetValue.FULLY_DISPLAYED)
        )
    }
}
