/*
 * Re-runs RemoteViewComposable with the captured camera-view and scan callbacks. The changed
 * argument from the caller is unused: the captured flags, with the lowest bit forced on by "or 1",
 * are packed by BitPacking.packBits instead.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import androidx.compose.runtime.Composer
import com.huawei.hms.hmsscankit.RemoteView
import app.core.BitPacking

internal class RemoteViewComposableRecompose(
    private val onUpdateCameraView: (RemoteView) -> Unit,
    private val onQrCodeScan: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        RemoteViewComposable(
            onUpdateCameraView,
            onQrCodeScan,
            composer,
            BitPacking.packBits(this.changed or 1),
        )
    }
}
