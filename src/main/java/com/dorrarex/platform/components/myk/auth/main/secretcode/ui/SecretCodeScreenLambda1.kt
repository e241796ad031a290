package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import androidx.compose.runtime.Composer

// Empty content: only skips the group when nothing has changed.
internal object SecretCodeScreenLambda1 : Function2<Composer, Int, Unit> {
        /**
         * An object with no state, so one shared instance serves every call.
         */
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 11) == 2) && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
