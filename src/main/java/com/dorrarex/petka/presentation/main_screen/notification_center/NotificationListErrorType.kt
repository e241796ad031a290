/*
 * Kinds of list-load failure, each reported to analytics separately.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

enum class NotificationListErrorType {
    NoInternet,
    SomethingWentWrong,
}
