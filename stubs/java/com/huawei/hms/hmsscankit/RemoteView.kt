// Stand-in for HMS ScanKit's camera scanner view (not served by any registry): the members this app
// calls. The device has no camera under the host, so the view looks at ScanKitCamera's current frame
// (a picture the person holds up: set by the start command or a test) while it is resumed, decodes
// the QR codes in it inside the bounding box with ZXing, and reports each new code once.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase

class RemoteView private constructor(activity: Activity, private val boundingBox: Rect?, private val format: Int) : FrameLayout(activity) {

    fun interface OnResultCallback {
        fun onResult(result: Array<HmsScan?>)
    }

    class Builder {
        private var activity: Activity? = null
        private var boundingBox: Rect? = null
        private var format = HmsScanBase.QRCODE_SCAN_TYPE

        fun setContext(activity: Activity) = apply { this.activity = activity }
        fun setBoundingBox(rect: Rect) = apply { boundingBox = rect }
        fun setFormat(format: Int, vararg more: Int) = apply { this.format = format }
        fun build(): RemoteView = RemoteView(requireNotNull(activity) { "context is required" }, boundingBox, format)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: OnResultCallback? = null
    private var resumed = false
    private var lastReported: String? = null

    private val look = object : Runnable {
        override fun run() {
            if (!resumed) return
            ScanKitCamera.frame?.let(::decode)?.takeIf { it != lastReported }?.let { text ->
                lastReported = text
                callback?.onResult(arrayOf(HmsScan(text, format)))
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun setOnResultCallback(callback: OnResultCallback) {
        this.callback = callback
    }

    fun onCreate(savedInstanceState: Bundle?) = Unit

    fun onStart() = Unit

    fun onResume() {
        resumed = true
        handler.post(look)
    }

    fun onPause() {
        resumed = false
        handler.removeCallbacks(look)
    }

    fun onStop() = onPause()

    fun onDestroy() {
        onPause()
        callback = null
    }

    private fun decode(frame: Bitmap): String? {
        val box = boundingBox?.let { Rect(it).apply { intersect(0, 0, frame.width, frame.height) } } ?: Rect(0, 0, frame.width, frame.height)
        if (box.isEmpty) return null
        val pixels = IntArray(box.width() * box.height())
        frame.getPixels(pixels, 0, box.width(), box.left, box.top, box.width(), box.height())
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(box.width(), box.height(), pixels)))).text
        } catch (notFound: NotFoundException) {
            null
        } catch (notReadable: com.google.zxing.ReaderException) {
            null
        }
    }

    private companion object {
        const val FRAME_INTERVAL_MS = 200L
    }
}

/** What the (absent) camera sees: the picture a person holds up to it, or nothing. */
object ScanKitCamera {
    @Volatile
    @JvmStatic
    var frame: Bitmap? = null
}
