/*
 * Unless the group can be skipped, calls b1.b with ActionIcons.actionIcon() and null for the other
 * object arguments.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.Composer
import app.core.ActionIcons

internal object SecretCodeScreenLambda5 : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // For example, changed = 6 masks to 2, so it skips when composer.skipping; changed = 1
            // masks to 1 and runs b1.b.
            if (((changed and 11) != 2) || !composer.skipping) {
                b1.b(
                    ActionIcons.actionIcon(),
                    null,
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
