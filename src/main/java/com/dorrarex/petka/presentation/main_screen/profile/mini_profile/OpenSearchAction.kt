/*
 * Click handler that delegates straight to the view model's openSearch.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

class OpenSearchAction(
    private val screen: MiniProfileComponentScreen,
) : () -> Unit {
    override fun invoke() = screen.viewModel.openSearch()
}
