package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking

internal class KasperskyAlertDialogPreviewContent(
    private val `$changed`: Int
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    public override fun invoke(`$composer`: Composer, changed: Int) {
        // The parameter changed is ignored. The stored mask, with its lowest bit set, drives the
        // skip check.
        val `$changed` = BitPacking.updateChangedFlags(this.`$changed`.or(1))

    val composerImpl = `$composer` as ComposerImpl
    composerImpl.startRestartGroup(-1747132967)
        if (`$changed` != 0 || !composerImpl.skipping) {
            UiKitTheme(null, null, false, KasperskyAlertDialogPreviews.lightContent, composerImpl, 3072, 7)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart scope gets a new lambda with the updated mask, so a later recomposition
            // repeats this call.
            scope.block = KasperskyAlertDialogPreviewContent(`$changed`)
        }
    }
}
