/*
 * Acts on the permission-name-to-granted map from a runtime request. When every entry is granted,
 * it refreshes the interactor's permission state. Otherwise it opens either the app-won't-work
 * screen or a permissions screen for the current type, depending on whether the activity would
 * still show a rationale for the denied entries.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.app.Activity
import app.core.PermissionsScreenParams
import app.core.PermissionsViewModelContract
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams

/** Handles the result map of a permissions request. */
internal class PermissionResultHandler(
    private val viewModel: PermissionsViewModelContract,
    private val screen: PermissionsComponentScreen,
    private val activity: Activity,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(granted: Map<String, Boolean>) {
        // The early return matters because all() over no values is true, so without it an empty
        // map would trigger a state refresh.
        if (granted.isEmpty()) return
        if (granted.values.all { it }) {
            (viewModel as PermissionsViewModelImpl).permissionsInteractor.updatePermissionsState()
        } else {
            val denied = granted.filterValues { !it }
            // A rationale can still be shown for every denied permission.
            val rationaleForAll = denied.isEmpty() || denied.keys.all { activity.shouldShowRequestPermissionRationale(it) }
            // Example: if two permissions are denied and only one of them still allows a
            // rationale, control goes to the else branch.
            if (rationaleForAll) {
                screen.navigator.open(PermissionsAppWontWorkComponentScreenParams, null)
            } else {
                val vm = viewModel as PermissionsViewModelImpl
                // A null current permission opens nothing.
                vm.currentPermission.value?.let { screen.navigator.open(PermissionsScreenParams(it), null) }
            }
        }
    }
}
