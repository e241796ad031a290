/*
 * Shows a header and, right after first composition, opens the system Bluetooth settings. When the
 * user comes back, it cancels the feature requirements if Bluetooth is still off and then closes
 * itself.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.core.SystemBluetoothServiceDialogViewModel
import com.dorrarex.petka.R
import javax.inject.Provider

class SystemBluetoothServiceDialogComponentScreen(
    viewModelProvider: Provider<SystemBluetoothServiceDialogViewModel>
) {

    private val viewModel = createViewModel { viewModelProvider.get() }

    @Composable
    fun Render(modifier: Modifier) {
        // Called when the user returns from the system Bluetooth settings
        val bluetoothServiceLauncher = rememberBluetoothServiceLauncher {
            // Only an explicit false cancels the requirements; a null state goes straight to
            // goBack.
            if(viewModel.permissionsInteractor.bluetoothEnabledFlow.state.value == false){
                viewModel.featureRequirements.cancel()
            }
            viewModel.goBack()
        }
        HeaderedSection(header = stringResource(id = R.string.service_unavailable_no_bluetooth)) {}
        // The effect is keyed on the launcher, so it runs again if a new launcher instance is
        // returned.
        LaunchedEffect(bluetoothServiceLauncher) {
            bluetoothServiceLauncher()
        }
    }
}
