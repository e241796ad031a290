/*
 * Composable content that draws the vector from IconProvider.icon() through Material3 Icon with no
 * content description, unless the composer skips this group first.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.IconProvider

internal object SignInLambda3 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        Icon(IconProvider.icon(), null, null, 0L, composer, 48, 12)
    }
}
