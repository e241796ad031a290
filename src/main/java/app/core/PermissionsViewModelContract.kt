package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.coroutines.flow.StateFlow

/** What the permissions screen reads from its view model. */
interface PermissionsViewModelContract {
    /** The permissions the screen asks for, in order, with whether each is granted. */
    val permissionsList: StateFlow<List<PermissionState>>

    /** The first permission not granted yet; null when all are. */
    val currentPermission: StateFlow<PermissionsType?>

    suspend fun checkBatteryOptimizationIfNeed()
}
