/*
 * Closes the profile root by hiding its bottom sheet in the given scope and then closing the
 * screen's navigator.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProfileRootComponentScreenRender1(
    private val coroutineScope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val screen: ProfileRootComponentScreen
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            screen.context2.navigator.close()
        }
    }
}
