/*
 * Forwards every DrawTarget call to the platform Canvas held in nativeCanvas, passing each
 * PaintParams' nativePaint along. Callers swap nativeCanvas before drawing; until then, commands
 * reach CanvasDefaults.emptyCanvas. Points and sizes arrive as packed Long values, which are
 * unpacked through SizeUtil or, for image rectangles, split into their high and low 32 bits inside
 * two reused Rect objects. Integer clip ops map to Region.Op values, and transform concatenates a
 * Matrix only when the 4x4 values differ from identity.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

/**
 * Implementation that redirects all drawing commands to the backing [Canvas].
 */
class CanvasDrawScope : DrawTarget {

    /**
     * Shared by all calls: replacing it redirects every later command, and nothing is buffered.
     */
    var nativeCanvas: Canvas = CanvasDefaults.emptyCanvas

    /**
     * Created together on the first drawImageRect and reused afterwards, so repeated image draws
     * allocate no Rect; dstRect is non-null whenever srcRect is.
     */
    private var srcRect: Rect? = null
    private var dstRect: Rect? = null

    override fun saveLayer(bounds: FloatQuad, paint: PaintParams) {
        // Uses ALL_SAVE_FLAG; the layer stays open until a matching restore call.
        nativeCanvas.saveLayer(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            paint.nativePaint,
            Canvas.ALL_SAVE_FLAG
        )
    }

    override fun clipPath(path: PathShape, clipOp: Int) {
        // Only a Paint2 carries an internalPath; any other PathShape throws
        // UnsupportedOperationException, as in drawPath.
        val v = path as? Paint2
            ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        nativeCanvas.clipPath(
            v.internalPath,
            if (clipOp == 0) {
                Region.Op.DIFFERENCE
            } else {
                Region.Op.INTERSECT
            }
        )
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: PaintParams
    ) {
        nativeCanvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.nativePaint)
    }

    /**
     * disableZ and enableZ both pass the current nativeCanvas to EmptyCheck.setZEnabled.
     */
    override fun disableZ() = EmptyCheck.setZEnabled(nativeCanvas, false)

    override fun drawImageRect(
        image: BitmapImage,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: PaintParams
    ) {
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }

        nativeCanvas.drawBitmap(
            androidx.compose.ui.graphics.b.o(image),
            srcRect!!.apply {
                // The high 32 bits give left and the low 32 give top, and the sizes add to them:
                // offset (10 shl 32) or 20 with size (30 shl 32) or 40 gives Rect(10, 20, 40, 60).
                left = (srcOffset shr 32).toInt()
                top = srcOffset.toInt()
                right = left + (srcSize shr 32).toInt()
                bottom = top + srcSize.toInt()
            },
            dstRect!!.apply {
                left = (dstOffset shr 32).toInt()
                top = dstOffset.toInt()
                right = left + (dstSize shr 32).toInt()
                bottom = top + dstSize.toInt()
            },
            paint.nativePaint
        )
    }

    override fun drawLine(start: Long, end: Long, paint: PaintParams) {
        nativeCanvas.drawLine(
            SizeUtil.x(start),
            SizeUtil.y(start),
            SizeUtil.x(end),
            SizeUtil.y(end),
            paint.nativePaint
        )
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintParams) {
        nativeCanvas.drawRect(left, top, right, bottom, paint.nativePaint)
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: PaintParams
    ) {
        // useCenter is false, so the arc is never joined to the oval's center.
        nativeCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.nativePaint)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        nativeCanvas.clipRect(
            left,
            top,
            right,
            bottom,
            if (clipOp == 0) {
                Region.Op.DIFFERENCE
            } else {
                Region.Op.INTERSECT
            }
        )
    }

    override fun drawCircle(radius: Float, center: Long, paint: PaintParams) {
        nativeCanvas.drawCircle(
            SizeUtil.x(center),
            SizeUtil.y(center),
            radius,
            paint.nativePaint
        )
    }

    override fun enableZ() = EmptyCheck.setZEnabled(nativeCanvas, true)

    override fun save() {
        nativeCanvas.save()
    }

    override fun rotate(degrees: Float) {
        nativeCanvas.rotate(degrees)
    }

    override fun translate(dx: Float, dy: Float) {
        nativeCanvas.translate(dx, dy)
    }

    override fun drawPoints(paint: PaintParams, points: ArrayList<SizeUtil>) {

        // One drawPoint per element; an empty list draws nothing.
        for (index in points.indices) {
            nativeCanvas.drawPoint(
                SizeUtil.x(points[index].packedValue),
                SizeUtil.y(points[index].packedValue),
                paint.nativePaint
            )
        }
    }

    override fun restore() = nativeCanvas.restore()

    override fun drawImage(image: BitmapImage, offset: Long, paint: PaintParams) {
        nativeCanvas.drawBitmap(
            androidx.compose.ui.graphics.b.o(image),
            SizeUtil.x(offset),
            SizeUtil.y(offset),
            paint.nativePaint
        )
    }

    override fun transform(values: FloatArray) {
        // An identity matrix needs no concat.
        for (i in 0 until 4) {
            for (j in 0 until 4) {
                val expected = if (i == j) 1f else 0f
                // Entries are read row-major at i * 4 + j, and the first mismatch concatenates a
                // new Matrix and returns. So values needs all 16 entries only when the first 15
                // match identity.
                if (values[i * 4 + j] != expected) {
                    val matrix = Matrix()
                    androidx.compose.ui.graphics.b.w(matrix, values)
                    nativeCanvas.concat(matrix)
                    return
                }
            }
        }
    }

    override fun scale(x: Float, y: Float) {
        nativeCanvas.scale(x, y)
    }

    override fun drawPath(path: PathShape, paint: PaintParams) {
        val v = path as? Paint2
            ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        nativeCanvas.drawPath(v.internalPath, paint.nativePaint)
    }
}
