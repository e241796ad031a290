/*
 * Reads the AuthTheme from the MykStringsHolder.localStrings composition local and resolves its
 * title with StringResources.stringResource. The resulting string is the first argument of t3.b,
 * and the other arguments are left at null or zero. If changed masked by 11 equals 2 while the
 * composer is skipping, the group is skipped instead.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.core.AuthTheme
import app.core.StringResources
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder

internal object SecretCodeScreenLambda4 : Function2<Composer, Int, Unit> {
        /**
         * Needed because Composer.consume is marked InternalComposeApi.
         */
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 11) != 2) || !composer.skipping) {
                // The AuthTheme cast throws ClassCastException if localStrings holds another type.
                t3.b(
                    StringResources.stringResource(
                        (composer.consume(MykStringsHolder.localStrings) as AuthTheme).title,
                        composer,
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
