/*
 * Unless Compose can skip the group, calls b1.b with the back icon, a null second argument and e.k
 * applied to the "back_button" tag and ModifierCompanion.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.e
import app.core.CompositingUtil
import app.core.ModifierCompanion

internal object SecretCodeScreenLambda3 : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The mask is 11 and the skip value is 2: changed = 2 skips when composer.skipping,
            // while changed = 3 masks to 3 and runs the body.
            if (((changed and 11) != 2) || !composer.skipping) {
                b1.b(
                    CompositingUtil.backIcon(),
                    null,
                    e.k(
                        "back_button",
                        ModifierCompanion,
                    ),
                    0L,
                    composer,
                    432,
                    8,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
