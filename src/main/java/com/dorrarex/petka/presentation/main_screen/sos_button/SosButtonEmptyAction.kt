/*
 * A shared no-op action that the SOS button previews pass as their callback.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button

internal object SosButtonEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
