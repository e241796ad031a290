package com.dorrarex.petka.presentation.shared.services_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.r0
import app.core.AppWontWorkScreenKey
import app.core.BitPacking
import app.core.CoroutineLauncher
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.NavigatorContextDelegate
import app.core.ServicesTurningOnViewModel
import app.core.ValueState
import com.dorrarex.petka.presentation.shared.services_launcher.bluetoothServiceLauncher
import com.dorrarex.petka.presentation.shared.services_launcher.locationServiceLauncher
import com.dorrarex.petka.presentation.shared.services_launcher.serviceLauncher
import javax.inject.Provider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

public class ServicesTurningOnComponentScreen(
    viewModelProvider: Provider<ServicesTurningOnViewModel>,
    val onCompleted: () -> Unit,
    context: NavigatorContextDelegate,
) : ru.drabeno.core.navigation.screen.a(context) {
    /**
     * viewModelProvider.get() is called only from inside the lambda handed to o.
     */
    val viewModel: ServicesTurningOnViewModel = o { viewModelProvider.get() }

    val dialogSlot = ru.drabeno.core.navigation.host.a.b(
        this,
        AppWontWorkScreenKey.INSTANCE,
        { null },
        null,
        false,
        28,
    )

    init {
        // Completes the screen once both services are turned on.
        CoroutineLauncher.launch(b, null, null, {
            // combine emits only after both flows have emitted. first { it } suspends until both
            // are true, so onCompleted runs at most once per launch.
            combine(viewModel.bluetoothEnabledFlow(), viewModel.locationEnabledFlow()) { isBluetoothEnabled, isLocationEnabled ->
                isBluetoothEnabled && isLocationEnabled
            }.first { it }
            onCompleted()
        }, 3)
    }

    override fun a(modifier: Modifier2, composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.e
        composerImpl.a0(1781995611)
        val isBluetoothEnabled = r0.b(viewModel.bluetoothEnabledFlow(), composerImpl)
        val isLocationEnabled = r0.b(viewModel.locationEnabledFlow(), composerImpl)

        // This launcher is passed as onTurnOnBoth. It receives the current states, and a denial
        // goes to onServicesDenied.
        val launcher = serviceLauncher(
            isBluetoothEnabled.value,
            isLocationEnabled.value,
            { viewModel.onServicesDenied() },
            false,
            composerImpl,
            8,
        )
        val locationLauncher = locationServiceLauncher(
            { viewModel.onLocationServiceLauncherFinished() },
            composerImpl,
        )
        val bluetoothLauncher = bluetoothServiceLauncher(
            { viewModel.onBluetoothServiceLauncherFinished() },
            composerImpl,
        )

        val taggedModifier = androidx.compose.ui.platform.e.k(" ServicesScreen", modifier)
        val isLocationOn = isLocationEnabled.value
        // Order must match ServicesTurningOnScreen: each state is paired with its own launcher.
        // The trailing zeros are changed and defaults.
        ServicesTurningOnScreen(
            taggedModifier,
            isBluetoothEnabled.value,
            bluetoothLauncher,
            isLocationOn,
            locationLauncher,
            launcher,
            composerImpl,
            0,
            0,
        )

        // The dialog is drawn after the main screen. When the slot has no child, dialogScreen is
        // null and nothing extra is drawn.
        val dialogChild = ValueState.subscribeAsState(dialogSlot, composerImpl, 8).value.child
        val dialogScreen = dialogChild?.instance
        dialogScreen?.a(ModifierCompanion.INSTANCE, composerImpl, 70)

        val scope = composerImpl.s()
        if (scope != null) {
            // Stores a lambda that calls a again with the same modifier and bit 0 set on changed.
            scope.d_2 = { renderComposer: Composer, _: Int ->
                a(modifier, renderComposer, BitPacking.updateChangedFlags(changed or 1))
            }
        }
    }
}
