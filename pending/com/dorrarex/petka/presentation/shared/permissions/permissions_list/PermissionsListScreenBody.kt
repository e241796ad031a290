/*
 * PermissionsListScreenBody holds every argument of one PermissionsListScreen call, so that call
 * can be repeated later with whatever Composer invoke receives.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.PermissionState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

internal class PermissionsListScreenBody(
    private val modifier: Modifier2?,
    private val permissionsList: List<PermissionState>,
    private val currentPermission: PermissionsType,
    private val onInfo: () -> Unit,
    private val onHelp: () -> Unit,
    private val onAllow: () -> Unit,
    private val isHuaweiRequested: Boolean,
    private val onHuaweiMarkGranted: () -> Unit,
    private val source: PermissionsSource,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // All arguments pass through unchanged except the flags. Changed has bit 0 forced on and
        // is packed by BitPacking, default passes as is, and p2 is ignored.
        PermissionsListScreen(
            modifier,
            permissionsList,
            currentPermission,
            onInfo,
            onHelp,
            onAllow,
            isHuaweiRequested,
            onHuaweiMarkGranted,
            source,
            p1,
            BitPacking.packBits(changed or 0x1),
            default,
        )
    }
}
