/*
 * Builds a QR-only scanning RemoteView for a Context that must be an Activity. Scanning is limited
 * to a square box centred on the screen, and the first result's originalValue is forwarded to
 * onQrCodeScan. A lifecycle observer maps each lifecycle event to the matching RemoteView call,
 * from onCreate to onDestroy, and is attached through an attach-state listener. Both objects are
 * kept in view tags so RemoteViewDisposer can find the same instances later.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.dorrarex.platform.components.common.ui.lifecycle.ComposeAndroidViewLifecycleAttachStateChangeListener
import com.dorrarex.platform.components.common.ui.lifecycle.ComposeAndroidViewLifecycleEventObserver
import com.dorrarex.platform.components.myk.auth.presentation.R

internal class RemoteViewFactory(
    private val onQrCodeScan: (String) -> Unit,
) : (Context) -> RemoteView {

    override fun invoke(context: Context): RemoteView {
        // Throws ClassCastException when the context is not an Activity.
        val activity = context as Activity

        // Scan area: a square of the given size centered on the screen, clipped to the screen bounds
        val heightPixels = activity.resources.displayMetrics.heightPixels
        val widthPixels = activity.resources.displayMetrics.widthPixels
        val boxSize = activity.resources
            .getDimensionPixelSize(R.dimen.platform__myk__auth__main__phone_tablet_291_sw720_437)
        // For a 1080x2340 screen and a 600 px box: centerX 540, centerY 1170 and halfSize 300 give
        // Rect(240, 870, 840, 1470). A box larger than the screen is clipped to 0..width and
        // 0..height.
        val centerX = widthPixels / 2
        val halfSize = boxSize / 2
        val centerY = heightPixels / 2

        val remoteView =
            RemoteView.Builder()
                .setContext(activity)
                .setBoundingBox(
                    Rect(
                        (centerX - halfSize).coerceAtLeast(0),
                        (centerY - halfSize).coerceAtLeast(0),
                        (centerX + halfSize).coerceAtMost(widthPixels),
                        (centerY + halfSize).coerceAtMost(heightPixels),
                    )
                )
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE)
                .build()
                .apply {
                    // The method is called when a QR code is detected
                    setOnResultCallback { result -> handleScanResult(onQrCodeScan, result) }
                }

        // Forward lifecycle events to the scanner view
        val lifecycleOwner = ComposeAndroidViewLifecycleEventObserver(
            logTag = "RemoteView",
            onCreate = { remoteView.onCreate(Bundle.EMPTY) },
            onStart = { remoteView.onStart() },
            onResume = { remoteView.onResume() },
            onPause = { remoteView.onPause() },
            onStop = { remoteView.onStop() },
            onDestroy = { remoteView.onDestroy() },
        )
        // The listener is both registered and stored in a tag, because the disposer needs the same
        // instance to remove it.
        ComposeAndroidViewLifecycleAttachStateChangeListener(lifecycleOwner)
            .also { attachStateChangeListener ->
                remoteView.addOnAttachStateChangeListener(attachStateChangeListener)
                remoteView.setTag(R.id.platform__myk__auth__main_tag__attach_state_change_listener, attachStateChangeListener)
            }
        // Stored so the disposer can move this observer to DESTROYED.
        remoteView.setTag(R.id.platform__myk__auth__main_tag__lifecycle_observer, lifecycleOwner)

        return remoteView
    }

    private fun handleScanResult(
        callback: (String) -> Unit,
        scans: Array<out HmsScan?>,
    ) {
        // Only the first scan is read; a null scan or a null originalValue means the callback is
        // not called.
        scans[0]?.originalValue?.let(callback)
    }
}
