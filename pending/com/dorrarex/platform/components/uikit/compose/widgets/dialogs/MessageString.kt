package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.ModifierCompanion
import app.core.UiKitTypography

internal class MessageString(
    private val message: CharSequence
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    val composerImpl = `$composer` as ComposerImpl
    // The typography read is wrapped in a group that must be closed before Text is called.
    composerImpl.startReplaceableGroup(-1152023942)
    val uiKitTypography = composerImpl.consume(LocalUiKitTypography) as UiKitTypography
    composerImpl.end(false)
    val footNoteRegular = uiKitTypography.footNoteRegular
    val modifier = androidx.compose.ui.platform.e.k("alert_text", ModifierCompanion.INSTANCE)
    // message must be a String. An AnnotatedString throws ClassCastException here.
    Text(message as String, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footNoteRegular, `$composer`, 48, 0, 65532)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
