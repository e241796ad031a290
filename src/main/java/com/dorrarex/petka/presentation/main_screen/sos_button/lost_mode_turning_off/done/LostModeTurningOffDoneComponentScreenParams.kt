/*
 * Stateless serializable params that identify the lost-mode-off done screen during navigation.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object LostModeTurningOffDoneComponentScreenParams : ScreenParams
