package app.core

/**
 * View model of the "permissions done" step: continuing ends the first-run wizard (reported,
 * remembered) and opens the main screen.
 */
class PermissionsDoneViewModel(
    val frwAnalytics: FrwAnalyticsInteractor,
    val appPreferences: AppPreferences,
) : NavigationViewModel()
