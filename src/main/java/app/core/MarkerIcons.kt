package app.core

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A map marker's look (IconDescription, drawn by the map as a bitmap). */
typealias MapIcon = IconDescription

/** A camera's place on the map: target, zoom, azimuth, tilt. */
typealias CameraPosition = CameraPosition2

fun BitmapMapIcon(id: String, bitmap: Bitmap): BitmapIconDescription = BitmapIconDescription(bitmap, id)

fun createGeoPoint(latitude: Double, longitude: Double): GeoPoint = GeoPoint(latitude, longitude)

/** The markers' bitmaps: the user's place as a dot in a halo, a pet's avatar as it is drawn. */
object MarkerIcons {
    /** A dot of [radius] px in [color] inside a halo twice as wide in [haloColor]. */
    fun drawCircle(density: Density, layoutDirection: LayoutDirection, color: Color, haloColor: Color, radius: Float): ImageBitmap {
        val size = Size(radius * 4, radius * 4)
        val bitmap = ImageBitmap(size.width.toInt(), size.height.toInt())
        CanvasDrawScope().draw(density, layoutDirection, Canvas(bitmap), size) {
            drawCircle(haloColor, radius * 2, Offset(radius * 2, radius * 2))
            drawCircle(color, radius, Offset(radius * 2, radius * 2))
        }
        return bitmap
    }

    fun toMapIcon(image: ImageBitmap): BitmapIconDescription = createBitmapIcon(image)

    /** The bitmap as a marker icon; its id names the bitmap, so a redrawn icon is a new one. */
    fun createBitmapIcon(content: ImageBitmap, density: Density? = null, layoutDirection: LayoutDirection? = null): BitmapIconDescription =
        content.asAndroidBitmap().let { BitmapIconDescription(it, "icon-" + System.identityHashCode(it)) }
}
