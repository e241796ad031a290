/*
 * Hides the provision sheet in the given coroutine scope, then closes the screen through its
 * navigator. invokeOnCompletion also runs when the hide job is cancelled or fails, so the close
 * still happens in those cases.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: PetKaBottomSheetState,
    private val screen: ProvisionUpdatedComponentScreen,
) : () -> Unit {
    override fun invoke() {
        // Hides the sheet first and closes the screen once hiding has finished.
        coroutineScope.launch { sheetState.hide() }
            .invokeOnCompletion { screen.navigator.close() }
    }
}
