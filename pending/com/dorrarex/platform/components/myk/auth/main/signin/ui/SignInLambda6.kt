package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.MykStrings
import app.core.StringResources
import app.core.UiKitTypography
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.uikit.compose.theme.UiKitThemeLocals

/**
 * Label for the secondary action, drawn as Text in the theme's body style. It mirrors
 * SignInLambda4 apart from the string.
 */
internal object SignInLambda6 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val stringsLocal = MykStringsHolder.LocalMykStrings
        val composerImpl = composer as ComposerImpl
        // The text comes from the MykStrings provided through MykStringsHolder.LocalMykStrings
        // where this lambda is composed.
        val text = StringResources.stringFor((composerImpl.consume(stringsLocal) as MykStrings).secondaryActionText, composer)
        // This uses the same group key as the primary label. startReplaceableGroup and end(false)
        // must stay paired around the typography read.
        composerImpl.startReplaceableGroup(-1152023942)
        val typography = composerImpl.consume(UiKitThemeLocals.LocalUiKitTypography) as UiKitTypography
        composerImpl.end(false)
        // Only the text and typography.bodyText are real values. The other arguments are null or
        // zero defaults.
        Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyText, composer, 0, 0, 65534)
    }
}
