package app.core

import kotlinx.serialization.Serializable

/**
 * The main screen's permissions-and-services host: the permissions it asks for and whether the
 * services step follows (with a progress bar over both).
 */
@Serializable
data class MainScreenPermissionsAndServicesHostParams(
    val permissionsProvider: PermissionsFilter,
    val useProgressBar: Boolean,
) : ScreenParams
