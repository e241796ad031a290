/*
 * Supplies a preview lambda that renders ProvisionUpdatedScreen with its bottom sheet already
 * fully displayed and onAccept, onHelp and onGoBack all left as no-ops, so the content shows
 * without a host or view model.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

import androidx.compose.runtime.Composable
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState

internal val ProvisionUpdatedSheetPreview: @Composable () -> Unit = {
    ProvisionUpdatedScreen(
        sheetState = rememberPetKaBottomSheetState(
            initialValue = PetKaBottomSheetValue.FULLY_DISPLAYED,
        ),
        onAccept = {},
        onHelp = {},
        onGoBack = {},
    )
}
