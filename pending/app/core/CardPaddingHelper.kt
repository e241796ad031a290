/*
 * Gathers several separate helpers behind one class: shadow padding for a CardView delegate,
 * typeface creation from family, weight and style, a polygon built by rotating or mirroring
 * control points around (0.5, 0.5), and splitting of pipe-separated strings. The menu and layout
 * callbacks do nothing, and onOpenSubMenu always returns false. The companion holds a shared
 * instance and the static helpers, and getDefaultPolygon builds its shape through buildPolygon.
 * setMaxElevation first syncs the delegate's RoundRectBackground with the card's flags, then
 * derives the card's shadow padding from that background.
 */
package app.core

import android.content.pm.SigningInfo
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class CardPaddingHelper : MenuCallback, androidx.credentials.a, DrawingHelper, CardViewOperations, ViewSizeListener {

    constructor(packageName: String, signingInfo: SigningInfo) {
        // Only packageName is checked. An empty name throws IllegalArgumentException through
        // require.
        require(packageName.length > 0) { "packageName must not be empty" }
    }

    constructor()

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {}

    // Builds the shape once and keeps it in PolygonShapes.cachedPolygon.
    fun getDefaultPolygon(): PolygonShape {
        // The cache is read through PolygonShapes, not this instance, so every CardPaddingHelper
        // gets back the first shape stored there.
        var polygon = PolygonShapes.cachedPolygon
        if (polygon == null) {
            // Uses two control points, 10 repeats and defaultsMask 12. Since 12 and 8 is 8,
            // mirroring is off, and the rotation path yields 2 × 10 = 20 points, one copy every
            // 36°.
            polygon = buildPolygon(
                this,
                listOf(
                    PointWithRounding(PolygonMath.packPoint(0.193f, 0.277f), Rounding(0.053f, 2)),
                    PointWithRounding(PolygonMath.packPoint(0.176f, 0.055f), Rounding(0.053f, 2)),
                ),
                10,
                false,
                12,
            ).normalized()
            PolygonShapes.cachedPolygon = polygon
        }
        return polygon
    }

    fun onViewLayout(view: View?, width: Int, height: Int) {}

    fun setMaxElevation(elevation: Float, delegate: CardDelegate) {
        val background = getBackground(delegate)
        val useCompatPadding = (delegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap = delegate.preventCornerOverlap()
        // The bounds are recomputed and the background invalidated only when elevation or one of
        // the two flags differs. A repeated call with the same state leaves the background
        // untouched.
        if (elevation != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Shadow padding is only applied when the card uses compat padding.
        if (!(delegate.cardView as CardView).useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val shadowBackground = delegate.background as RoundRectBackground
            val maxElevation = shadowBackground.padding
            val radius = shadowBackground.radius
            // Both paddings are rounded up to whole units, so 2.1 becomes 3. The horizontal value
            // goes to left and right, the vertical value to top and bottom.
            val horizontal = ceil(ShadowPadding.horizontalPadding(maxElevation, radius, delegate.preventCornerOverlap())).toInt()
            val vertical = ceil(ShadowPadding.verticalPadding(maxElevation, radius, delegate.preventCornerOverlap())).toInt()
            delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val instance = CardPaddingHelper()

        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: TextFontWeight, fontStyle: Int): Typeface {
            // The shared Typeface.DEFAULT is returned only for style 0, normal weight and a null
            // or empty family. Any other combination builds a new typeface.
            if (FontStyleValue.isSame(fontStyle, 0) &&
                fontWeight == TextFontWeight.normal &&
                (familyName == null || familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }
            // A null family starts from Typeface.DEFAULT. The weight comes from fontWeight.weight,
            // and italic is on only when fontStyle matches 1.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                fontWeight.weight,
                FontStyleValue.isSame(fontStyle, 1),
            )
        }

        // Repeats the points around the shape's center; bit 8 of defaultsMask resets mirroring to false.
        @JvmStatic
        fun buildPolygon(
            helper: CardPaddingHelper,
            points: List<PointWithRounding>,
            repeats: Int,
            mirroring: Boolean,
            defaultsMask: Int,
        ): PolygonShape {
            val center = PolygonMath.packPoint(0.5f, 0.5f)
            // The test is on the mask value 8. Any mask with that bit set, such as 12, forces the
            // rotation path.
            val mirror = if (defaultsMask and 8 != 0) false else mirroring
            val result: List<PointWithRounding>
            if (mirror) {
                // Angles are in degrees, taken by atan2 from each point's offset to the center.
                // The distances are the lengths of those same offsets.
                val angles = ArrayList<Float>(points.size)
                for (index in 0 until points.size) {
                    val offset = PointOps.minus(points[index].point, center)
                    angles.add(atan2(PointOps.getY(offset), PointOps.getX(offset)) * 180.0f / 3.1415927f)
                }
                val distances = ArrayList<Float>(points.size)
                for (index in 0 until points.size) {
                    distances.add(PointOps.distance(PointOps.minus(points[index].point, center)))
                }
                // There are repeats × 2 sections, each spanning 360 / sections degrees. Even
                // sections place all n points, and odd sections skip the point at index 0. This
                // gives repeats × (2n − 1) points, e.g. 3 × 3 = 9 for n = 2 and repeats 3.
                val sections = repeats * 2
                val sectionAngle = 360.0f / sections
                result = buildList {
                    for (section in 0 until sections) {
                        for (index in points.indices) {
                            // Odd sections walk the points backwards to mirror the previous section.
                            val odd = section % 2
                            val sourceIndex = if (odd != 0) points.lastIndex - index else index
                            if (sourceIndex > 0 || odd == 0) {
                                val baseAngle = section * sectionAngle
                                val angleOffset = if (odd == 0) {
                                    angles[sourceIndex]
                                } else {
                                    // In odd sections the angle is reflected. With angles[0] = 10
                                    // and a 60° section, a point at 40° lands 20 + 60 − 40 = 40°
                                    // past the section start.
                                    angles[0] * 2 + (sectionAngle - angles[sourceIndex])
                                }
                                val radians = ((baseAngle + angleOffset) / 360.0f * 2 * 3.1415927f).toDouble()
                                val direction = PolygonMath.packPoint(cos(radians).toFloat(), sin(radians).toFloat())
                                val point = PointOps.plus(PointOps.times(distances[sourceIndex], direction), center)
                                add(PointWithRounding(point, points[sourceIndex].rounding))
                            }
                        }
                    }
                }
            } else {
                val size = points.size
                // Copy k = index / size, using integer division, is rotated by k × 360 / repeats
                // degrees about the center. With 2 points and 10 repeats, index 5 is point 1 of
                // copy 2, turned 72°.
                result = (0 until size * repeats).map { index ->
                    val sourceIndex = index % size
                    val angle = (index / size * 360.0f / repeats / 360.0f * 2 * 3.1415927f).toDouble()
                    val offset = PointOps.minus(points[sourceIndex].point, center)
                    val rotatedX = PointOps.getX(offset) * cos(angle).toFloat() - PointOps.getY(offset) * sin(angle).toFloat()
                    val rotatedY = PointOps.getY(offset) * cos(angle).toFloat() + PointOps.getX(offset) * sin(angle).toFloat()
                    PointWithRounding(
                        PointOps.plus(PolygonMath.packPoint(rotatedX, rotatedY), center),
                        points[sourceIndex].rounding,
                    )
                }
            }
            // The vertices are flattened as x0, y0, x1, y1, and so on, so result[i / 2] supplies x
            // at even i and y at odd i. The roundings keep the same point order.
            val vertexCount = result.size * 2
            val vertices = FloatArray(vertexCount)
            for (i in 0 until vertexCount) {
                val point = result[i / 2].point
                vertices[i] = if (i % 2 == 0) PointOps.getX(point) else PointOps.getY(point)
            }
            val roundings = buildList {
                for (entry in result) {
                    add(entry.rounding)
                }
            }
            return PolygonMath.createPolygon(
                vertices,
                Rounding.none,
                roundings,
                PointOps.getX(center),
                PointOps.getY(center),
            )
        }

        @JvmStatic
        fun splitNonEmpty(value: String): ArrayList<String> {
            // Splits on the literal "|" and drops empty pieces. So "a||b|" gives [a, b], and an
            // empty string gives an empty list.
            return value.split("|").filterTo(ArrayList()) { it.length > 0 }
        }

        @JvmStatic
        fun getBackground(delegate: CardDelegate): RoundRectBackground {
            return delegate.background as RoundRectBackground
        }
    }
}
