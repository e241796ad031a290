package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking

internal class KasperskyAlertDialogDarkPreviewContent(
    private val `$changed`: Int
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    public override fun invoke(`$composer`: Composer, changed: Int) {
        // The stored mask is reused with its lowest bit set. The changed argument plays no part.
        val `$changed` = BitPacking.updateChangedFlags(this.`$changed`.or(1))

    val composerImpl = `$composer` as ComposerImpl
    composerImpl.startRestartGroup(-691087339)
        if (`$changed` != 0 || !composerImpl.skipping) {
            UiKitTheme(null, null, false, KasperskyAlertDialogPreviews.darkContent, composerImpl, 3072, 7)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The scope re-creates this lambda with the same mask, so a restart repeats the dark
            // preview call.
            scope.block = KasperskyAlertDialogDarkPreviewContent(`$changed`)
        }
    }
}
