/*
 * Adapts onUpdateCameraView to a (RemoteView) -> Unit, passing each camera view straight through.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import com.huawei.hms.hmsscankit.RemoteView

internal class RemoteViewUpdateCallback(
    private val onUpdateCameraView: (RemoteView) -> Unit,
) : (RemoteView) -> Unit {

    override fun invoke(cameraView: RemoteView) = onUpdateCameraView(cameraView)
}
