/*
 * Composable content that emits nothing; when the changed flags and a skipping composer allow it,
 * it calls skipToGroupEnd, otherwise it returns.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object SignInLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
