package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnViewModel

/** Builds the lost-mode-on screen's view model for one pet. */
internal fun interface LostModeTurningOnViewModelFactory {
    fun create(petId: String): LostModeTurningOnViewModel
}
