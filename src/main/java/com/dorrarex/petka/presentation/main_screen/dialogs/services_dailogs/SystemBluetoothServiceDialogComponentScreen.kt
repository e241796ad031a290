/*
 * Opens the system Bluetooth settings when the screen appears, and goes back once the launcher
 * reports that the user is finished. It does not check whether Bluetooth was turned on, and the
 * screen draws no content of its own.
 */
package com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.SystemBluetoothServiceDialogViewModel
import com.dorrarex.petka.presentation.shared.services_launcher.bluetoothServiceLauncher
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class SystemBluetoothServiceDialogComponentScreen(
    viewModelProvider: Provider<SystemBluetoothServiceDialogViewModel>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    private val viewModel: SystemBluetoothServiceDialogViewModel = retain {
        viewModelProvider.get()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // onFinished only calls goBack, so no feature requirements are cancelled here, whatever
        // the Bluetooth state.
        val launcher = bluetoothServiceLauncher(
            onFinished = { viewModel.goBack() },
        )

        // Open the system Bluetooth settings once, when the screen is shown
        LaunchedEffect(Unit) {
            launcher()
        }
    }
}
