package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.AnnotatedString
import app.core.UiKitTypography

internal class MessageAnnotated(
    private val message: CharSequence
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    // The cast comes before any group is opened, so a non-annotated message fails without leaving
    // a group half open.
    val annotatedMessage = message as AnnotatedString
    val composerImpl = `$composer` as ComposerImpl
    // Typography is read inside its own group. This start must be matched by the end below.
    composerImpl.startReplaceableGroup(-1152023942)
    val uiKitTypography = composerImpl.consume(LocalUiKitTypography) as UiKitTypography
    composerImpl.end(false)
    Text(annotatedMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, uiKitTypography.footNoteRegular, `$composer`, 0, 0, 131070)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
