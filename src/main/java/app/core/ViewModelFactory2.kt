package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffViewModel

/** Builds the lost-mode-off screen's view model for one pet. */
fun interface ViewModelFactory2 {
    fun create(petId: String): LostModeTurningOffViewModel
}
