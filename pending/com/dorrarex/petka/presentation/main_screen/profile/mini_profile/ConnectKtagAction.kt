/*
 * Tracks a connect-tag tap through the view model's main-screen analytics, then asks the view
 * model to navigate to the tag connection screen for the pet this action was built with. The
 * qualified this is needed because the view model also has its own pet property.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import app.core.CreatedPetData
import app.core.KTagConnectionScreenParams

class ConnectKtagAction(
    private val screen: MiniProfileComponentScreen,
    private val pet: CreatedPetData,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.run {
            mainScreenAnalyticsInteractor.trackPetProfileConnectKtagTap()
            sendNavigation(KTagConnectionScreenParams(this@ConnectKtagAction.pet), null)
        }
    }
}
