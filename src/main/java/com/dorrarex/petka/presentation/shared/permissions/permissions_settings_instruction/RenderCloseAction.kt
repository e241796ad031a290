/*
 * Closes the instruction screen through its navigator, without checking any permission state.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

internal class RenderCloseAction(
  private val screen: PermissionsSettingsInstructionComponentScreen,
) : Function0<Unit> {
  override operator fun invoke() {
    screen.navigator.close()
  }
}
