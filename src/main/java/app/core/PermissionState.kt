/*
 * Pairs a permission type with its granted flag.
 */
package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

data class PermissionState(val type: PermissionsType, val granted: Boolean)
