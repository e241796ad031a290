/*
 * Opens the system app details settings page for this app's own package.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class SettingsLauncher(
  private val context: Context,
) : Function0<Unit> {
  override operator fun invoke() {
    var settingsIntent: Intent
    // The package: URI, built from context.packageName, points the settings action at this app.
    settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.packageName)).apply {
      flags = 268435456
    }
    // Any exception thrown by startActivity reaches the caller.
    context.startActivity(settingsIntent)
  }
}
