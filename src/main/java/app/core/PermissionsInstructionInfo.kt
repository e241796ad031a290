package app.core

import androidx.annotation.StringRes

/**
 * Texts of the "grant it in the settings" instruction of one permission; the notification texts
 * are null where there is no reminder notification.
 */
data class PermissionsInstructionInfo(
    @StringRes val title: Int,
    @StringRes val details: Int,
    @StringRes val todoTitle: Int,
    @StringRes val todoText: Int,
    @StringRes val notificationTitle: Int?,
    @StringRes val notificationSubtitle: Int?,
)
