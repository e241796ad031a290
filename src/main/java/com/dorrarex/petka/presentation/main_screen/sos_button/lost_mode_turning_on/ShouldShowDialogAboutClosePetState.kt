/*
 * Factory object for the close-pet dialog flag; each call returns a new state set to false, so the
 * dialog starts hidden.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object ShouldShowDialogAboutClosePetState : () -> MutableState<Boolean> {
	override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
