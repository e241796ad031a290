/*
 * Callable that asks the screen navigator's router to navigate back when invoked.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

private class NavigateBackAction(
    private val screen: NotificationCenterComponentScreen
) : () -> Unit {
    override fun invoke() {
        screen.navigator.getRouter().navigateBack()
    }
}
