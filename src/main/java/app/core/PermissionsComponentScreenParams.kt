/*
 * Serializable screen parameters that pair a permissions filter with a PermissionsSource used for
 * analytics.
 */
package app.core

import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import kotlinx.serialization.Serializable

@Serializable
data class PermissionsComponentScreenParams(
    val permissionsFilter: PermissionsFilter,
    val analyticsSource: PermissionsSource,
) :
    ScreenParams
