/*
 * Opens the notification center from the main screen, recording the tap before navigating.
 */
package com.dorrarex.petka.presentation.main_screen

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams

class OpenNotificationCenterAction(
    private val screen: MainComponentScreen,
) : () -> Unit {

    override fun invoke() = with(screen.viewModel) {
        // The tap is tracked before navigation is sent, so it is recorded even if navigation
        // fails.
        mainScreenAnalyticsInteractor.trackMainNotificationsTap()
        sendNavigation(NotificationCenterComponentScreenParams, null)
    }
}
