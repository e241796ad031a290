/*
 * Preview composition for the permissions list. PermissionsInfoScreenPreviewContent wraps
 * PermissionsInfoScreenPreviewBody in UiKitTheme. The body builds a sample list from every
 * PermissionsType except Camera and renders PermissionsListScreen with no-op callbacks. The
 * content object keeps the permission and its flags, so it can be handed back as its own restart
 * block.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.PermissionState
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.collections.minus

internal class PermissionsInfoScreenPreviewContent(
    private val currentPermission: PermissionsType,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val type = currentPermission
        // The lowest bit of changed is forced on before BitPacking packs it.
        val changedFlags = BitPacking.packBits(changed or 1)
        val composer = p1 as ComposerImpl
        composer.a0(46779087)
        var dirty = changedFlags
        // Only when bits 1 to 3 of the packed flags are all clear does it ask composer.g about the
        // type, adding 4 on true and 2 on false.
        if (changedFlags and 0xE == 0) {
            dirty = dirty or if (composer.g(type)) 4 else 2
        }
        if (dirty and 0xB == 2 && composer.y()) {
            composer.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                ComposableUtils.composableLambda(composer, 704649190, true, PermissionsInfoScreenPreviewBody(type)),
                composer,
                3072,
                7,
            )
        }
        // Registers the restart block for recomposition
        val scope = composer.s()
        if (scope != null) {
            // The new instance gets the packed flags as its changed argument, so a rerun packs
            // them again after setting bit 0.
            scope.block = PermissionsInfoScreenPreviewContent(type, changedFlags)
        }
    }
}

internal class PermissionsInfoScreenPreviewBody(
    private val currentPermission: PermissionsType,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 0xB == 2) {
            val composer = p1 as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val permissions = PermissionsType.entries - PermissionsType.Camera
        // An entry counts as granted only if it comes before currentPermission. With the current
        // type at index 2, entries 0 and 1 are true and the rest are false. If currentPermission
        // is Camera, indexOf gives -1 and every entry is false.
        val permissionsList = permissions.mapIndexed { index, type ->
            PermissionState(type, index < permissions.indexOf(currentPermission))
        }
        PermissionsListScreen(
            null,
            permissionsList,
            currentPermission,
            {},
            {},
            {},
            false,
            {},
            PermissionsSource.MAIN_SCREEN,
            p1,
            115043392,
            1,
        )
    }
}
