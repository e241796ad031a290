/*
 * Opens system settings through the given launcher. It then posts a notification via the view
 * model when the permission's settings info defines both a title and a subtitle.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import app.core.getPermissionSettingsInfo

internal class RenderSettingsAction(
  private val launchSettings: Function0<Unit>,
  private val screen: PermissionsSettingsInstructionComponentScreen,
) : Function0<Unit> {
  override operator fun invoke() {
    // Settings are launched first, and the notification is shown afterwards.
    launchSettings.invoke()
    val viewModel = screen.viewModel
    val permission = screen.params.permissionsType
    val info = permission.getPermissionSettingsInfo()
    val notificationTitle = info.notificationTitle
    // If either notificationTitle or notificationSubtitle is null, no notification is shown.
    if (notificationTitle != null) {
      val notificationSubtitle = info.notificationSubtitle
      if (notificationSubtitle != null) {
        viewModel.notificationsInteractor.showNotification(notificationTitle, notificationSubtitle)
      }
    }
  }
}
