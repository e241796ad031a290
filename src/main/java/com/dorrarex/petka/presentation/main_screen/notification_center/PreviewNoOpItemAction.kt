/*
 * Shared list-item callback that ignores the item it receives and does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.PetNotificationListItem

internal object PreviewNoOpItemAction : (PetNotificationListItem) -> Unit {

    override fun invoke(p1: PetNotificationListItem) {

    }
}
