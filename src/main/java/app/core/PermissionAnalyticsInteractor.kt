/*
 * Adds three permission reports to PermissionAnalytics: a permission's step shown, a permission
 * granted, and the whole list's changed states.
 */
package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

/** Analytics of the permissions steps. */
interface PermissionAnalyticsInteractor : PermissionAnalytics {
    fun onPermissionShown(type: PermissionsType)

    fun onPermissionsListChanged(permissions: List<PermissionState>)

    fun onPermissionGranted(type: PermissionsType)
}
