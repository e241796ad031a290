package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.NavigatorContextDelegate
import app.core.PermissionsScreenParams
import app.core.PermissionsSettingsInstructionViewModel
import app.core.getPermissionSettingsInfo
import com.arkivanov.essenty.lifecycle.doOnResume
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Tells how to grant the permission of [params] in the system settings, opens them, and closes
 * itself once the user comes back with the permission granted.
 */
internal class PermissionsSettingsInstructionComponentScreen(
  val viewModelProvider: Provider<*>,
  context: NavigatorContextDelegate,
  val params: PermissionsScreenParams,
) : BaseScreen(context) {

  val viewModel: PermissionsSettingsInstructionViewModel = retain(PermissionsSettingsInstructionViewModelProvider(this))

  init {
    lifecycle.doOnResume(block = PermissionGrantedCloser(this))
  }

  @Composable
  override fun Render(modifier: Modifier) {
    PermissionsSettingsInstructionScreen(
      info = params.permissionsType.getPermissionSettingsInfo(),
      onClose = RenderCloseAction(this),
      onContinue = RenderSettingsAction(SettingsLauncher(LocalContext.current), this),
    )
  }
}
