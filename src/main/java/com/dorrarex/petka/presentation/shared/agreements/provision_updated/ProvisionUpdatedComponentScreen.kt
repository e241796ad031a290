/*
 * Shows the provision-updated bottom sheet as a navigation screen. Render remembers a coroutine
 * scope and a sheet state and passes them, with this screen, to the dismiss action, and passes the
 * screen to the help action. The continue button calls the view model directly.
 */
package com.dorrarex.petka.presentation.shared.agreements.provision_updated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.ProvisionUpdatedViewModel
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class ProvisionUpdatedComponentScreen(
    viewModelProvider: Provider<ProvisionUpdatedViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    /**
     * Set once per screen instance, and the provider's get runs only inside the retain block.
     */
    val viewModel: ProvisionUpdatedViewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        val scope = rememberCoroutineScope()
        val sheetState = rememberPetKaBottomSheetState()

        ProvisionUpdatedScreen(
            sheetState = sheetState,
            onDismiss = DismissSheetAction(scope, sheetState, this),
            onHelpClick = OpenHelpAction(this),
            onContinueClick = { viewModel.onContinueClick() },
            modifier = modifier,
        )
    }
}
