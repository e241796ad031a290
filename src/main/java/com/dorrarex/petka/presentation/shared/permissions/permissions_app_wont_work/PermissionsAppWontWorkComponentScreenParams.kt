/*
 * A serializable ScreenParams object with no fields, so it carries no arguments.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object PermissionsAppWontWorkComponentScreenParams : ScreenParams
