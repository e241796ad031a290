/*
 * Re-runs QrCodeTopAppBar with the stored onBackClick. It ignores the incoming changed argument
 * and passes the captured flags, with the lowest bit set, through BitPacking.packBits.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class QrCodeTopAppBarRecompose(
    private val onBackClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        QrCodeTopAppBar(
            onBackClick,
            composer,
            BitPacking.packBits(this.changed or 1),
        )
    }
}
