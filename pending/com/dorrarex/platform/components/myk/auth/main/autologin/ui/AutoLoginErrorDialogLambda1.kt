/*
 * Composable lambda that renders AutoLoginErrorDialog with the shared-credentials-is-empty string
 * and three no-op actions. It skips the whole group when no inputs changed and the composer is
 * skipping.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.myk.auth.presentation.R

internal object AutoLoginErrorDialogLambda1 : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The trailing 3504 and 0 are the changed and default flag words passed to the callee.
        AutoLoginComposables.AutoLoginErrorDialog(
            R.string.platform__myk__auth__main__wizard_shared_credentials_is_empty,
            AutoLoginErrorDialogAction1,
            AutoLoginErrorDialogAction2,
            AutoLoginErrorDialogAction3,
            composer, 3504, 0
        )
    }
}
