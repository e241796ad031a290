/*
 * Lets the main screen ask its view model to refresh the user's location from a plain no-argument
 * callback.
 */
package com.dorrarex.petka.presentation.main_screen

class ForceUpdateUserGeoAction(
    private val screen: MainComponentScreen,
) : () -> Unit {

    override fun invoke() {
        screen.viewModel.forceUpdateUserGeo()
    }
}
