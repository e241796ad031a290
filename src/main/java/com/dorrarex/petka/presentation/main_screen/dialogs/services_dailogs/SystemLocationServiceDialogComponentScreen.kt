/*
 * Opens the system location settings as soon as this screen is composed, and closes the screen
 * when that settings flow reports it has finished. The launcher and the screen share one view
 * model from the injected provider. It supplies the network location state, the feature
 * requirements to cancel and the back navigation.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.SystemLocationServiceDialogViewModel
import com.dorrarex.petka.presentation.shared.services_launcher.locationServiceLauncher
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class SystemLocationServiceDialogComponentScreen(
    viewModelProvider: Provider<SystemLocationServiceDialogViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    private val viewModel: SystemLocationServiceDialogViewModel = retain {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // When the flow finishes and networkLocationFlow.value is false, the pending feature
        // requirements are cancelled before going back. When it is true, only goBack runs.
        val launcher = locationServiceLauncher(
            onFinished = {
                if (!viewModel.permissionsInteractor.networkLocationFlow.value) {
                    viewModel.featureRequirements.cancel()
                }
                viewModel.goBack()
            },
        )

        // Open the system location settings once, when the screen is shown
        LaunchedEffect(Unit) {
            launcher()
        }
    }
}
