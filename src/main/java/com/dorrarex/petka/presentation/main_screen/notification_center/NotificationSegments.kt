/*
 * Notification list tabs: the user's own pets, and lost pets.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

enum class NotificationSegments {
    User,
    Lost,
}
