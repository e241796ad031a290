/*
 * Renders images into bitmaps for icons. drawShadowedImage places an image inside a rounded
 * hexagon turned 30 degrees, edges it with a larger hexagon frame and backs it with a blurred
 * shadow, while createShadowBitmap draws three concentric circles. Both build a fresh bitmap,
 * point the DrawingScope's draw parameters at its canvas, draw, then put the previous parameters
 * back. Sizes and offsets travel as Longs that pack width or x in the high 32 bits and height or y
 * in the low 32 bits. rotatedBounds supplies the hexagon shapes, and toIconDescription wraps a
 * finished bitmap with a text id.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.BlendModeCompat
import kotlin.math.roundToInt

// Draws an image inside a rotated hexagon with a frame and a soft shadow,
// and draws round marker bitmaps.
class ShadowImageDrawer : BitmapDecorator {
    companion object {
        /**
         * Used as a divisor to halve size differences when centring shapes, and as a multiplier
         * that turns the shadow radius into the inner shape's inset.
         */
        const val SCALE = 2f
        val DEFAULT_OFFSET: Long = ConfigFlag.pack(52, 57)

        init {
            Color2.marker
        }

        val SHADOW_COLOR: Long = Color2.defaultShadow

        /**
         * Example: a shadowRadius that becomes 4 px gives pad 32 and inset 8. An outer hexagon
         * bounded by 100 by 90 then gets an inner one fitted into 92 by 82, and the bitmap is 132
         * by 122, which leaves 16 px of margin on each side once the outer shape is centred.
         */
        @JvmStatic
        fun drawShadowedImage(
            shadowOffset: Long,
            shadowRadius: Float,
            shadowColor: Long,
            image: BitmapImage,
            density: ScreenDensity,
            layoutDirection: LayoutDirection,
        ): BitmapIconDescription {
            val radiusPx = density.dpToPx(shadowRadius)
            val pad = (8.0f * radiusPx).toInt()
            val outerShape = rotatedBounds(density.dpSizeToSize(shadowOffset))
            val outerSize = GraphicsUtils.boundsOf(outerShape).size()
            val inset = radiusPx * SCALE
            val innerShape = rotatedBounds(
                Geometry.size(SizeValues.width(outerSize) - inset, SizeValues.height(outerSize) - inset),
            )
            val innerSize = GraphicsUtils.boundsOf(innerShape).size()
            val outerIntSize = CommonUtils.toIntSize(outerSize)
            val newBitmapImg = GraphicsUtils.createImage(
                CommonUtils.intSize((outerIntSize shr 32).toInt() + pad, (outerIntSize and 0xffffffffL).toInt() + pad),
                14,
            )
            val scope = DrawingScope()
            val canvas = androidx.compose.ui.graphics.b.a(newBitmapImg)
            val imageSize = GraphicsUtils.sizeOf(newBitmapImg)
            val params = scope.drawParams
            // The scope's density, layout direction, canvas and size are saved here and restored
            // just before returning, so the shared scope ends with the values it started with.
            val previousDensity = params.density
            val previousLayoutDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.density = density
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = imageSize
            canvas.save()

            // fill the inner shape first, centred in the bitmap
            val offsetToImg = ShapeFactory.offset(
                (SizeValues.width(scope.size()) - SizeValues.width(innerSize)) / SCALE,
                (SizeValues.height(scope.size()) - SizeValues.height(innerSize)) / SCALE,
            )
            // This offset is half the gap between the bitmap and the inner bounds. With a 132-wide
            // bitmap and an 88-wide inner shape, the shape starts at x 22.
            val maskX = Offsets.x(offsetToImg)
            val maskY = Offsets.y(offsetToImg)
            val context = scope.drawContext
            context.transform.translate(maskX, maskY)
            // Each translate is undone in a finally block, so the next step starts from the bitmap
            // origin even when a draw call throws.
            try {
                val path: Path = BaseStructureEncoder.toPath(innerShape)
                PaintScope.drawPath(scope, WrappedPath(path), Color2.maskColor, 0.0f, null, 0, 60)
            } finally {
                context.transform.translate(-maskX, -maskY)
            }

            // draw image
            val destination = Geometry.rectOf(innerSize).translate(offsetToImg)
            val contentScale = ScaleModes.imageScale
            val alignment = Alignments.defaultAlignment
            val filterQuality = FilterQualities.defaultQuality
            // The content scale mode scales the image to the destination rectangle, and the
            // alignment offset then positions the scaled image inside it. The clip keeps any part
            // that overflows the destination out of the bitmap.
            val scale = contentScale.computeScale(GraphicsUtils.sizeOf(image), destination.size())
            val scaledSize = androidx.compose.ui.layout.d.r(GraphicsUtils.sizeOf(image), scale)
            val alignOffset = alignment.align(
                CommonUtils.toIntSize(scaledSize),
                CommonUtils.toIntSize(destination.size()),
                layoutDirection,
            )
            val left = destination.left
            val top = destination.top
            val right = destination.right
            val bottom = destination.bottom
            val previousContextSize = context.size()
            context.canvas().save()
            var imgX = 0f
            var imgY = 0f
            try {
                context.transform.clipRect(left, top, right, bottom, 1)
                imgX = (alignOffset shr 32).toInt().toFloat()
                imgY = (alignOffset and 0xffffffffL).toInt().toFloat()
                context.transform.translate(imgX, imgY)
                try {
                    val dstOffset = OffsetRounding.round(destination.topLeft())
                    val dstSize = CommonUtils.toIntSize(scaledSize)
                    PaintScope.drawImage(scope, image, 0L, 0L, dstOffset, dstSize, 0.0f, null, 5, filterQuality, 230)
                } finally {
                    context.transform.translate(-imgX, -imgY)
                }
            } catch (e: Throwable) {
                DrawingHelpers.restoreAfterFailure(context, previousContextSize)
                throw e
            }
            context.canvas().restore()
            context.setSize(previousContextSize)

            // draw the frame along the outer shape
            val offsetToRect = ShapeFactory.offset(
                (SizeValues.width(scope.size()) - SizeValues.width(outerSize)) / SCALE,
                (SizeValues.height(scope.size()) - SizeValues.height(outerSize)) / SCALE,
            )
            // Centred like the inner shape but from the outer bounds, so the frame surrounds the
            // image area. With the numbers above, it starts at 16.
            val frameX = Offsets.x(offsetToRect)
            val frameY = Offsets.y(offsetToRect)
            context.transform.translate(frameX, frameY)
            try {
                val path: Path = BaseStructureEncoder.toPath(outerShape)
                PaintScope.drawPath(scope, WrappedPath(path), shadowColor, 0.0f, null, 4, 28)
            } finally {
                context.transform.translate(-frameX, -frameY)
            }

            // draw a gray shadow behind the inner shape on the native canvas
            val shadowX = Offsets.x(offsetToImg)
            val shadowY = Offsets.y(offsetToImg)
            context.transform.translate(shadowX, shadowY)
            try {
                val nativeCanvas: Canvas = CanvasInterop.nativeCanvas(context.canvas())
                val nativePath: Path = BaseStructureEncoder.toPath(innerShape)
                val paint = Paint()
                paint.setShadowLayer(24.0f, 0.0f, 0.0f, -7829368)
                // DST_OVER keeps the pixels already drawn on top, so the blurred path shows only
                // where the bitmap is still transparent. This puts the shadow behind the frame and
                // the image even though it is drawn last.
                PaintBlending.setBlendMode(paint, BlendModeCompat.DST_OVER)
                nativeCanvas.drawPath(nativePath, paint)
            } finally {
                context.transform.translate(-shadowX, -shadowY)
            }
            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousLayoutDirection
            params.canvas = previousCanvas
            params.size = previousSize
            return toIconDescription(newBitmapImg)
        }

        // A hexagon rotated by 30 degrees, scaled and moved to fit the given size.
        @JvmStatic
        fun rotatedBounds(size: Long): ShapePolygon {
            // The hexagon is rotated and its bounds measured, then shapeScale gives the factors
            // that take those bounds to the requested size. The fit matrix scales first and then
            // shifts the shape by half the scaled bounds width and height.
            val hexagon = ShapeFactory.polygon(6, 1.0f, 0.0f, 0.0f, Rounding(0.2f, 2), 44)
            val matrix = Matrix()
            matrix.setRotate(30.0f)
            val rotated = hexagon.transformed(MatrixPointTransformer(matrix, FloatArray(2)))
            val bounds = GraphicsUtils.boundsOf(rotated)
            val scale = ScaleModes.shapeScale.computeScale(bounds.size(), size)
            val fitMatrix = Matrix()
            fitMatrix.preScale(ScaleFactors.scaleX(scale), ScaleFactors.scaleY(scale))
            fitMatrix.postTranslate(
                ScaleFactors.scaleX(scale) * bounds.width() / SCALE,
                ScaleFactors.scaleY(scale) * bounds.height() / SCALE,
            )
            return rotated.transformed(MatrixPointTransformer(fitMatrix, FloatArray(2)))
        }

        /**
         * Example: size 20.4 rounds to 20, giving a 40 by 40 bitmap centred at 20, 20. Circles of
         * radius 20.4, about 8.16 and about 6.73 are drawn in that order. The middle circle, drawn
         * with blend mode 0 in holeColor, covers the centre of the outer one, and the inner circle
         * in color lands on top of it.
         */
        @JvmStatic
        fun createShadowBitmap(
            density: ScreenDensity,
            layoutDirection: LayoutDirection,
            color: Long,
            shadowColor: Long,
            size: Float,
        ): BitmapImage {
            val baseSize = CommonUtils.intSize(size.roundToInt(), size.roundToInt())
            // double both dimensions of the packed int size
            val bitmapSize = (((baseSize and 0xffffffffL).toInt() * 2).toLong() and 0xffffffffL) or
                (((baseSize shr 32).toInt() * 2).toLong() shl 32)
            val center = CommonUtils.center(bitmapSize)
            val centerOffset = ShapeFactory.offset((center shr 32).toInt().toFloat(), (center and 0xffffffffL).toInt().toFloat())
            val middleRadius = 0.4f * size
            val innerRadius = 0.33f * size
            val newBitmap = GraphicsUtils.createImage(bitmapSize, 12)
            val scope = DrawingScope()
            val canvas = androidx.compose.ui.graphics.b.a(newBitmap)
            val imageSize = GraphicsUtils.sizeOf(newBitmap)
            val params = scope.drawParams
            val previousDensity = params.density
            val previousLayoutDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.density = density
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = imageSize
            canvas.save()
            val context = scope.drawContext

            // Each circle gets a new paint but draws on the same context canvas, with antialiasing
            // turned on through the underlying native paint.
            val outerCanvas = context.canvas()
            val outerPaint = androidx.compose.ui.graphics.b.h()
            outerPaint.setColor(shadowColor)
            outerPaint.nativePaint.isAntiAlias = true
            outerCanvas.drawCircle(size, centerOffset, outerPaint)

            val middleCanvas = context.canvas()
            val middlePaint = androidx.compose.ui.graphics.b.h()
            middlePaint.setBlendMode(0)
            middlePaint.setColor(Color2.holeColor)
            middlePaint.nativePaint.isAntiAlias = true
            middleCanvas.drawCircle(middleRadius, centerOffset, middlePaint)

            val innerCanvas = context.canvas()
            val innerPaint = androidx.compose.ui.graphics.b.h()
            innerPaint.setColor(color)
            innerPaint.nativePaint.isAntiAlias = true
            innerCanvas.drawCircle(innerRadius, centerOffset, innerPaint)

            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousLayoutDirection
            params.canvas = previousCanvas
            params.size = previousSize
            return newBitmap
        }

        /**
         * Converts the image to an Android Bitmap and names the description bitmap- followed by
         * that Bitmap's hashCode.
         */
        @JvmStatic
        fun toIconDescription(imageBitmap: BitmapImage): BitmapIconDescription {
            val bitmap: Bitmap = androidx.compose.ui.graphics.b.o(imageBitmap)
            return BitmapIconDescription(Texts.withNumber("bitmap-", bitmap.hashCode()), bitmap)
        }
    }
}
