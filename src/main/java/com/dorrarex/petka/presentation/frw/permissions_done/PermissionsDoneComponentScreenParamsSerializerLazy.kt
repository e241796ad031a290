/*
 * Declares the serializable, stateless screen-params key for the permissions-done screen.
 */
package com.dorrarex.petka.presentation.frw.permissions_done

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object PermissionsDoneComponentScreenParams : ScreenParams
