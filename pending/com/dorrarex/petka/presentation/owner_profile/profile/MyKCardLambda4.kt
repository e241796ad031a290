/*
 * Holds a composable lambda that shows the account bottom sheet already open, with empty logout
 * and remove-account handlers.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetValue
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState

internal object MyKCardLambda4 {
    val content: @Composable () -> Unit = {
        val bottomSheetState =
            rememberPetKaBottomSheetState(
                initialValue = PetKaBottomSheetValue.FULLY_DISPLAYED,
            )
        MyKBottomSheet(
            bottomSheetState = bottomSheetState,
            onLogoutClicked = {},
            onRemoveAccountClicked = {},
            scope = rememberCoroutineScope(),
        )
    }
}
