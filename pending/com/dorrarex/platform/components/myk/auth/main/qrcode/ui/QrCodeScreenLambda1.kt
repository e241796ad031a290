package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

/**
 * Composable body that emits nothing; apart from the skip check above, calling it has no effect.
 */
internal object QrCodeScreenLambda1 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // Nothing changed: skip to the end of the group when recomposition may be skipped
        if ((changed and 0xb) == 2) {
            val impl = composer as e
            if (impl.y()) {
                impl.S()
            }
        }
    }
}
