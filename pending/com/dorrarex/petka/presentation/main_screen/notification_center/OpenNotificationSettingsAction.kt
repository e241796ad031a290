/*
 * Opens the system notification settings page for this app when invoked, logging an analytics
 * event just before the settings screen starts.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import android.content.Intent
import android.provider.Settings
import app.core.DateFormatUtils
import com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsSender
import com.torvodor.data.application.ContextProviderImpl

private class OpenNotificationSettingsAction(
    private val screen: NotificationCenterComponentScreen
) : () -> Unit {
    override fun invoke() {
        // Both casts here throw ClassCastException if the view model holds a different provider or
        // sender type.
        val context = (screen.viewModel.contextProvider as ContextProviderImpl).applicationContext
        val intent = Intent()
        intent.run {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package name selects which app's settings page opens.
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Only open the settings screen when some activity can handle it
        if (DateFormatUtils.isIntentResolvable(context, intent)) {
            (screen.viewModel.analyticsSender as NotificationCenterAnalyticsSender).notifSettingsForward()
            context.startActivity(intent)
        }
    }
}
