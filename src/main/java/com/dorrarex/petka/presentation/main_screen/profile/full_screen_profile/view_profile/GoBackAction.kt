/*
 * Goes back by passing the request to the screen view model's goBack.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

class GoBackAction(
    private val screen: ViewProfileComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.goBack()
    }
}
