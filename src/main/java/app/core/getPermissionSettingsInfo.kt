/*
 * Maps each permission kind to the string resources for its settings instruction and its reminder
 * notification. Location picks its texts by platform version: from Android 12 (S) on it uses the
 * precise-location set, and earlier versions get the plain location set. Notifications have no
 * reminder notification texts. Huawei background work and battery optimization have no instruction
 * and throw, so callers must not ask for them.
 */
package app.core

import android.os.Build
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

/**
 * The texts of the settings instruction for this permission, and of the notification that reminds
 * the user while the system settings are open.
 */
fun PermissionsType.getPermissionSettingsInfo(): PermissionsInstructionInfo = when (this) {
        // From Android 12 on, the user can grant only approximate location, so the instruction
        // asks for precise location. On earlier versions, such as SDK 30, the plain location texts
        // are used instead.
        PermissionsType.Location -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PermissionsInstructionInfo(
                title = R.string.frw_permissions_precise_location_settings_instruction_title,
                details = R.string.frw_permissions_precise_location_settings_instruction_details,
                todoTitle = R.string.frw_permissions_precise_location_settings_instruction_todo_title,
                todoText = R.string.frw_permissions_precise_location_settings_instruction_todo_text,
                notificationTitle = R.string.frw_permissions_precise_location_settings_notification_title,
                notificationSubtitle = R.string.frw_permissions_precise_location_settings_notification_subtitle,
            ) else PermissionsInstructionInfo(
                title = R.string.frw_permissions_location_settings_instruction_title,
                details = R.string.frw_permissions_location_settings_instruction_details,
                todoTitle = R.string.frw_permissions_location_settings_instruction_todo_title,
                todoText = R.string.frw_permissions_location_settings_instruction_todo_text,
                notificationTitle = R.string.frw_permissions_location_settings_notification_title,
                notificationSubtitle = R.string.frw_permissions_location_settings_notification_subtitle,
            )

        // Bluetooth, camera and background location each use one fixed set, with no version check.
        PermissionsType.Bluetooth -> PermissionsInstructionInfo(
                title = R.string.frw_permissions_bluetooth_settings_instruction_title,
                details = R.string.frw_permissions_bluetooth_settings_instruction_details,
                todoTitle = R.string.frw_permissions_bluetooth_settings_instruction_todo_title,
                todoText = R.string.frw_permissions_bluetooth_settings_instruction_todo_text,
                notificationTitle = R.string.frw_permissions_bluetooth_settings_notification_title,
                notificationSubtitle = R.string.frw_permissions_bluetooth_settings_notification_subtitle,
            )

        // All six fields are resource ids from R.string, not text.
        PermissionsType.Camera -> PermissionsInstructionInfo(
                title = R.string.frw_permissions_camera_settings_instruction_title,
                details = R.string.frw_permissions_camera_settings_instruction_details,
                todoTitle = R.string.frw_permissions_camera_settings_instruction_todo_title,
                todoText = R.string.frw_permissions_camera_settings_instruction_todo_text,
                notificationTitle = R.string.frw_permissions_camera_settings_notification_title,
                notificationSubtitle = R.string.frw_permissions_camera_settings_notification_subtitle,
            )

        // Background location has its own set, apart from the foreground Location branch, and it
        // does not vary by SDK.
        PermissionsType.BackgroundLocation -> PermissionsInstructionInfo(
                title = R.string.frw_permissions_background_location_settings_instruction_title,
                details = R.string.frw_permissions_background_location_settings_instruction_details,
                todoTitle = R.string.frw_permissions_background_location_settings_instruction_todo_title,
                todoText = R.string.frw_permissions_background_location_settings_instruction_todo_text,
                notificationTitle = R.string.frw_permissions_background_location_settings_notification_title,
                notificationSubtitle = R.string.frw_permissions_background_location_settings_notification_subtitle,
            )

        // Both notification fields are null here, so a caller must treat null notification texts
        // as meaning there are no reminder texts.
        PermissionsType.Notifications -> PermissionsInstructionInfo(
                title = R.string.frw_permissions_notifications_settings_instruction_title,
                details = R.string.frw_permissions_notifications_settings_instruction_details,
                todoTitle = R.string.frw_permissions_notifications_settings_instruction_todo_title,
                todoText = R.string.frw_permissions_notifications_settings_instruction_todo_text,
                notificationTitle = null,
                notificationSubtitle = null,
            )

        // These two kinds throw an IllegalArgumentException with no message. The when has no else
        // branch, so adding a new PermissionsType value stops compilation until that value gets a
        // branch here.
        PermissionsType.BackgroundWorkHuawei, PermissionsType.BatteryOptimization -> throw IllegalArgumentException()
    }
