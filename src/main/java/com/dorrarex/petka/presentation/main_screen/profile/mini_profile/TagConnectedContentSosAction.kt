/*
 * Turns the SOS callback into a no-argument action by binding the lost-mode flag captured at
 * construction; a later change to that flag never reaches it.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

class TagConnectedContentSosAction(private val onSosButtonClick: (Boolean) -> Unit, private val isLostModeOn: Boolean) : () -> Unit {
    override fun invoke() {
        onSosButtonClick(isLostModeOn)
    }
}
