/*
 * Draws a themed preview inside a restartable group. It skips the drawing only when the recomputed
 * flags are zero and the composer allows skipping. Afterwards it registers a new instance carrying
 * those flags, so the composer can run the preview again.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class PermissionsInfoScreenPreviewLambda(
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, flags: Int) {
    // Setting the lowest bit with changed or 1 happens before BitPacking recomputes the flags, so
    // the stored value is never passed on untouched.
    val changedFlags = BitPacking.updateChangedFlags(changed or 1)
    composer.startRestartGroup(279866448)
    if (changedFlags == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The preview body is PermissionsSettingsInstructionSingletons.previewContent, wrapped in
      // UiKitTheme.
      UiKitTheme(null, null, false, PermissionsSettingsInstructionSingletons.previewContent, composer, 3072, 7)
    }
    // A scope comes back only when the group needs restarting; in that case the next run gets a
    // fresh instance holding changedFlags.
    composer.endRestartGroup()?.updateScope(PermissionsInfoScreenPreviewLambda(changedFlags))
  }
}
