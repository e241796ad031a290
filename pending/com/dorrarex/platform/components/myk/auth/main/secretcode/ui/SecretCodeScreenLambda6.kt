/*
 * Unless the group can be skipped, calls SecretCodeMessage.EnterSecretCMsg with its
 * defaultOptions, false, and nulls for the remaining arguments; SecretCodeScreenLambda7 makes the
 * identical call.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import androidx.compose.runtime.Composer

internal object SecretCodeScreenLambda6 : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // changed = 10 masks to 10 and always runs the call; the group is skipped only when
            // the masked value is 2 and composer.skipping is true.
            if (((changed and 11) != 2) || !composer.skipping) {
                SecretCodeMessage.EnterSecretCMsg(
                    null,
                    SecretCodeMessage.defaultOptions,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    64,
                    0,
                    2045,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
