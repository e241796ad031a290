package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.AnnotatedString
import app.core.ModifierCompanion
import app.core.TextOptions
import app.core.UiKitTypography

internal class AlertTitleAnnotated(
    private val title: CharSequence
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        // The body is skipped only when the composer is skipping and changed masked with 11
        // (0b1011) equals 2 (0b0010).
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    val composerImpl = `$composer` as ComposerImpl
    composerImpl.startReplaceableGroup(-1152023942)
    val uiKitTypography = composerImpl.consume(LocalUiKitTypography) as UiKitTypography
    composerImpl.end(false)
    val headLineS = uiKitTypography.headLineS
    val modifier = androidx.compose.foundation.layout.w.c(ModifierCompanion.INSTANCE, 1.0f)
    // title must really be an AnnotatedString. Any other CharSequence throws ClassCastException
    // here.
    Text(title as AnnotatedString, modifier, 0L, 0L, null, null, null, 0L, null, TextOptions(5), 0L, 0, false, 0, 0, null, null, headLineS, `$composer`, 48, 0, 130556)
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}
