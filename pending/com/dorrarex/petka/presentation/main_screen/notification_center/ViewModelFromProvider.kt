/*
 * Callable that obtains a NotificationCenterViewModel from the injected Provider on each
 * invocation.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import javax.inject.Provider

private class ViewModelFromProvider(
    private val viewModelProvider: Provider<NotificationCenterViewModel>
) : () -> NotificationCenterViewModel {
    override fun invoke(): NotificationCenterViewModel = viewModelProvider.get()
}
