/*
 * Shows the bottom dialog as a navigation screen. Render keeps a sheet state and a coroutine scope
 * across recompositions and passes them to PermissionsAppWontWorkScreen. Both a dismiss request
 * and the button end in navigator.close.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.screen.BaseScreen

class PermissionsAppWontWorkComponentScreen(
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // The same sheet state goes to the dialog and is used in onGotIt, so the button can
        // animate this sheet away before closing.
        val sheetState = rememberPetKaBottomSheetState()
        val scope = rememberCoroutineScope()
        // A dismiss request closes the screen at once, without calling hide. Only the button path
        // waits for the hide animation.
        PermissionsAppWontWorkScreen(
            onDismissRequest = navigator::close,
            onGotIt = {
                // Hide the sheet first, then close the screen once hiding has finished
                scope.launch { sheetState.hide() }
                    .invokeOnCompletion { navigator.close() }
            },
            sheetState = sheetState,
        )
    }
}
