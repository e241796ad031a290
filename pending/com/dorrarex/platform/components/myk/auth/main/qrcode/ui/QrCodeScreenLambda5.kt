/*
 * Composes QrCodeScreen with QrCodePreviewData(1), the three empty QrCodeScreenLambda5Part
 * callbacks, and fixed true, null and integer arguments, or returns early when the changed mask
 * and composer allow skipping.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.QrCodePreviewData

internal object QrCodeScreenLambda5 : Function2<d, Int, Unit> {
    override fun invoke(
        composer: d,
        changed: Int
    ) {
        // Nothing changed: skip to the end of the group when recomposition may be skipped
        if ((changed and 0xb) == 2) {
            val impl = composer as e
            if (impl.y()) {
                impl.S()
                return
            }
        }
        // Apart from their own empty callbacks, the sibling lambdas differ only by passing 0, 2 or
        // 3 here.
        val previewData = QrCodePreviewData(1)
        QrCodeScreen(
            QrCodeScreenLambda5Part2,
            QrCodeScreenLambda5Part3,
            QrCodeScreenLambda5Part4, true, null, previewData, null, composer, 3510, 80
        )
    }
}
