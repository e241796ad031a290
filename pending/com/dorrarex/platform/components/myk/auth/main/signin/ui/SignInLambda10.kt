/*
 * Composable content that shows SignInForm with SignInLambda10Callback as its (String, String)
 * callback, which ignores both values, so anything the form reports through it is dropped.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object SignInLambda10 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A skipping composer returns before SignInForm is called, which keeps the earlier output.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Every parameter but the (String, String) callback keeps its default.
        SignInForm(null, null, null, null, false, false, false, false, false, false, null, null, null, null, null,
                SignInLambda10Callback, null, null, null, null, null, composer, 0,
                196608, 0, 2064383)
    }
}
