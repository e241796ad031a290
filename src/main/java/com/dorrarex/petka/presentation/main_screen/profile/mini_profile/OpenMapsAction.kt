/*
 * Tracks a directions tap, then runs the view model's onOpenMapsClick through launch with the view
 * model's scope.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import kotlinx.coroutines.launch

class OpenMapsAction(
    private val screen: MiniProfileComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.mainScreenAnalyticsInteractor.trackMainDirectionsForward()
        launch(
            scope = screen.viewModel.scope,
            onLaunch = screen.viewModel::onOpenMapsClick
        )
    }
}
