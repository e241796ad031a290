/*
 * Renders the exit-confirmation dialog preview inside UiKitTheme as a restartable Compose group,
 * then registers a new instance carrying the updated flags so recomposition replays the preview.
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class VpnConfirmExitDialogPreviewLambda(private val changed: Int) : Function2<Composer,
    Int, Unit> {
  override operator fun invoke(composer: Composer, changedFlags: Int) {
    // The incoming changedFlags are ignored; only the stored flags, with bit 0 set, decide whether
    // this group skips.
    val flags = updateChangedFlags(changed or 0b1)
    composer.startRestartGroup(135161316)
    if (flags == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      UiKitTheme(null, null, false, VpnConfirmExitDialogLambdas.previewContent, composer, 3072, 7)
    }
    // Re-run this preview with the same flags when the scope is recomposed
    composer.endRestartGroup()?.updateScope(VpnConfirmExitDialogPreviewLambda(flags))
  }
}
