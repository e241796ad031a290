/*
 * Checks whether the permission this screen was opened for is now granted, and if so closes the
 * screen through its navigator. The permission type comes from the screen params, and the state is
 * read from the view model's permissions interactor.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import app.core.PermissionsSettingsInstructionViewModel
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

internal class PermissionGrantedCloser(
  private val screen: PermissionsSettingsInstructionComponentScreen,
) : Function0<Unit> {
  override operator fun invoke() {
    val viewModel: PermissionsSettingsInstructionViewModel = screen.viewModel
    val permission: PermissionsType = screen.params.permissionsType
    val permissionsInteractor = viewModel.permissionsInteractor
    // The refresh runs before the flow values are read, so each check reads the state after this
    // update.
    permissionsInteractor.updatePermissionsState()
    // Bluetooth is judged by backgroundWorkFlow, while the other listed types use their own flows;
    // any other type returns without closing.
    val granted: Boolean = when (permission) {
      PermissionsType.Bluetooth -> permissionsInteractor.backgroundWorkFlow.value
      PermissionsType.Location -> permissionsInteractor.fineLocationPermissionFlow.value
      PermissionsType.BackgroundLocation -> permissionsInteractor.backgroundLocationPermissionFlow.value
      PermissionsType.Notifications -> permissionsInteractor.notificationPermissionFlow.value
      PermissionsType.Camera -> permissionsInteractor.cameraPermissionFlow.value
      else -> return
    }
    // Leave the instruction screen once the permission has been granted
    if (granted) {
      screen.navigator.close()
    }
  }
}
