/*
 * Composable lambda that calls AutoLoginScreen with constant inputs: an account state built from
 * one address, an empty string and WhoCalls, plus another address, fixed flags and four actions
 * that do nothing. The call is skipped when no inputs changed and the composer is skipping.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.myk.auth.models.KlProduct
import app.core.AutoLoginAccount
import app.core.AutoLoginAccountState

internal object AutoLoginScreenPreview5 : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Sharing this value keeps the account's product and the screen's product argument
        // identical.
        val product = KlProduct.WhoCalls
        AutoLoginComposables.AutoLoginScreen(
            null,
            AutoLoginAccountState(AutoLoginAccount("user@mail.example", "", product)),
            "user@other.example",
            true,
            false,
            product,
            true,
            true,
            AutoLoginScreenPreview5Action1,
            AutoLoginScreenPreview5Action2,
            AutoLoginScreenPreview5Action3,
            AutoLoginScreenPreview5Action4,
            null,
            composer, 920350080, 54, 4097
        )
    }
}
