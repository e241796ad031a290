package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.core.AppWontWorkScreenKey
import app.core.NavigatorContextDelegate
import app.core.ScreenComponent.Companion.launch
import app.core.ServicesTurningOnViewModel
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.presentation.shared.services_launcher.bluetoothServiceLauncher
import com.dorrarex.petka.presentation.shared.services_launcher.locationServiceLauncher
import com.dorrarex.petka.presentation.shared.services_launcher.serviceLauncher
import javax.inject.Provider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

public class ServicesTurningOnComponentScreen(
    viewModelProvider: Provider<ServicesTurningOnViewModel>,
    val onCompleted: () -> Unit,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {
    /**
     * viewModelProvider.get() is called only from inside the lambda handed to retain.
     */
    val viewModel: ServicesTurningOnViewModel = retain { viewModel(viewModelProvider) }

    /** The app-won't-work sheet opens here when a service stays off. */
    val dialogSlot = childNavigationSlot(AppWontWorkScreenKey, { dialogSlot() })

    init {
        // Completes the screen once both services are turned on.
        launch {
            // combine emits only after both flows have emitted. first { it } suspends until both
            // are true, so onCompleted runs at most once per launch.
            combine(viewModel.bluetoothEnabledFlow(), viewModel.locationEnabledFlow()) { isBluetoothEnabled, isLocationEnabled ->
                isBluetoothEnabled && isLocationEnabled
            }.first { it }
            onCompleted()
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val isBluetoothEnabled = viewModel.bluetoothEnabledFlow().collectAsState()
        val isLocationEnabled = viewModel.locationEnabledFlow().collectAsState()

        // This launcher is passed as onTurnOnBoth. It receives the current states, and a denial
        // goes to onServicesDenied.
        val launcher = serviceLauncher(
            isBluetoothEnabled.value,
            isLocationEnabled.value,
            { servicesLauncher() },
            false,
        )
        val locationLauncher = locationServiceLauncher({ viewModel.onLocationServiceLauncherFinished() })
        val bluetoothLauncher = bluetoothServiceLauncher({ viewModel.onBluetoothServiceLauncherFinished() })

        // Order must match ServicesTurningOnScreen: each state is paired with its own launcher.
        ServicesTurningOnScreen(
            modifier.testTag(" ServicesScreen"),
            isBluetoothEnabled.value,
            bluetoothLauncher,
            isLocationEnabled.value,
            locationLauncher,
            launcher,
        )

        // The dialog is drawn after the main screen. When the slot has no child, nothing extra is
        // drawn.
        dialogSlot.subscribeAsState().value.child?.instance?.Render(Modifier)
    }
}
