/*
 * PermissionsListScreenItems renders one PermissionItem per entry of permissionsList. It numbers
 * them from 1 and marks where each stands relative to currentPermission by comparing list
 * positions and types.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ModifierCompanion
import app.core.PermissionState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

@Suppress("PublicApiImplicitType", "CanBeVal", "FunctionName")
internal class PermissionsListScreenItems(
    private val permissionsList: List<PermissionState>,
    private val currentPermission: PermissionsType,
    private val onInfo: () -> Unit,
    private val onHelp: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Items are drawn unless p2 masked with 0xB equals 2 and the composer's y() returns true,
        // in which case S() is called instead.
        if (p2 and 0xB != 2 || !(p1 as ComposerImpl).y()) {
            permissionsList.forEachIndexed { index, permissionState ->
                val currentPermissionIndex = permissionsList.map { it.type }.indexOf(currentPermission)
                PermissionItem(
                    androidx.compose.foundation.layout.a.x(ModifierCompanion.INSTANCE, 0f, 0f, 0f, 16f, 7),
                    index + 1,
                    permissionState,
                    index <= currentPermissionIndex,
                    permissionState.type == currentPermission,
                    onInfo,
                    onHelp,
                    p1,
                    6,
                    0,
                )
            }
        } else {
            p1.S()
        }
    }
}
