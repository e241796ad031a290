/*
 * Lists where an error dialog was raised. Each value is the string sent as the source parameter of
 * the no-internet and something-wrong events.
 */
package com.dorrarex.petka.domain.analytics.shared

/** Возможные источники ошибок для события "no_internet_connection_error" и "something_wrong_error" */
enum class ErrorDialogSource(val value: String) {
    CreateProfile("create_profile"),
    DeleteProfile("delete_profile"),
    DisconnectKTag("disconnect_ktag"),
    CreateOwnersProfile("create_owners_profile"),
    EnableLostMode("enable_lost_mode"),
    DisableLostMode("disable_lost_mode"),
    NotificationCenter("notification_center");
}
