/*
 * Supplies the screen's view model by fetching it from the screen's viewModelProvider and casting
 * the result; the cast throws ClassCastException if another type comes back.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import app.core.PermissionsSettingsInstructionViewModel

internal class PermissionsSettingsInstructionViewModelProvider(
  private val screen: PermissionsSettingsInstructionComponentScreen,
) : Function0<PermissionsSettingsInstructionViewModel> {
  override operator fun invoke() = screen.viewModelProvider.get() as PermissionsSettingsInstructionViewModel
}
