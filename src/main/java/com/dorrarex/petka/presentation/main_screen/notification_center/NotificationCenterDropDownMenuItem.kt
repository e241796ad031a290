/*
 * Drop-down menu entries for the notification center, each with a string-resource label.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import com.dorrarex.petka.R

enum class NotificationCenterDropDownMenuItem(val labelId: Int) {
    CONFIG(R.string.notification_center_drop_down_item_config);
}
