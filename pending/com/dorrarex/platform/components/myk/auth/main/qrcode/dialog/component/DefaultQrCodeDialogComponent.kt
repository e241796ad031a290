/*
 * Wraps the QR code dialog as a component. It delegates ContentOwner to the given context and
 * keeps two callbacks, which it hands unchanged to QrCodeDialog on each render.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.dialog.component

import androidx.compose.runtime.Composable
import app.core.BaseListener3
import app.core.ContentOwner
import com.dorrarex.platform.components.myk.auth.main.qrcode.dialog.ui.QrCodeDialog

class DefaultQrCodeDialogComponent(
    context: ContentOwner,
    private val onNegativeButtonClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
) : BaseListener3, ContentOwner by context {

    @Composable
    override fun Render(modifier: app.core.Modifier) {
        // The modifier parameter is not forwarded, so the dialog's placement does not depend on
        // the caller's modifier.
        QrCodeDialog(
            onNegativeButtonClick = onNegativeButtonClick,
            onDismissRequest = onDismissRequest,
        )
    }
}
