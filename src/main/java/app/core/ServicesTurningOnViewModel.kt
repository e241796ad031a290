package app.core

import com.dorrarex.petka.presentation.shared.services_turning_on.checkBluetoothServiceEnabled
import com.dorrarex.petka.presentation.shared.services_turning_on.checkLocationServiceEnabled
import com.dorrarex.petka.presentation.shared.services_turning_on.checkServicesEnabled
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model of the step that asks to turn Bluetooth and location on: whether each is on, and,
 * after the system's settings screen returns with a service still off, the app-won't-work sheet.
 */
class ServicesTurningOnViewModel(
    val permissionsInteractor: PermissionsInteractor,
    val analytics: ServicesTurningOnAnalyticsInteractor,
) : NavigationViewModel() {

    fun bluetoothEnabledFlow(): StateFlow<Boolean> = permissionsInteractor.gpsEnabledFlow

    fun locationEnabledFlow(): StateFlow<Boolean> = permissionsInteractor.networkLocationFlow

    fun onServicesDenied() {
        scope.launch { checkServicesEnabled() }
    }

    fun onLocationServiceLauncherFinished() {
        scope.launch { checkLocationServiceEnabled() }
    }

    fun onBluetoothServiceLauncherFinished() {
        scope.launch { checkBluetoothServiceEnabled() }
    }

    fun navigateTo(params: ScreenParams, intent: ru.drabeno.core.navigation.ScreenIntent?) {
        sendNavigation(params, intent)
    }
}
