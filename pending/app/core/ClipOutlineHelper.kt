/*
 * Keeps a platform Outline and a drawing clip in step with a shape. updateClip records the shape,
 * alpha, offset and whether clipping applies, and marks the state dirty when the shape or clipping
 * changes. clipOutline and draw both call rebuildOutline first, which recomputes the stored
 * top-left, size, corner radius and path only when dirty. The rebuild leaves one of three clip
 * forms for draw to apply: an arbitrary path, a simple rounded rectangle whose path is cached, or
 * a plain rectangle.
 */
package app.core

import android.graphics.Outline
import android.os.Build

public class ClipOutlineHelper() {
    private var size: Long = 0L
    private var offset: Long = 0L
    private var cornerRadius: Float = 0f
    private var clip: Shape? = null
    private var clipEnabled: Boolean = false
    /**
     * A single Outline instance is reused by every rebuild and returned by clipOutline; its alpha
     * starts at 1 and is overwritten on each updateClip.
     */
    private val outlineShape: Outline = Outline().apply {
        setAlpha(1.0f)
    }
    public var clipUnavailable: Boolean = false
    public var canUseOutline: Boolean = true
    /**
     * Rebuilds first if dirty, then yields outlineShape only while clipping is enabled and the
     * last path was usable as a platform outline; otherwise null.
     */
    public val clipOutline: Outline?
        get() {
            rebuildOutline()
            val enabled = if (clipEnabled && canUseOutline) true else false
            return if (enabled) outlineShape else null
        }
    private var dirty: Boolean = false
    private var path: Paint? = null
    private var cachedRoundRect: Bounds? = null
    private var cachedRect: PathShape? = null
    private var outline: PathShape? = null
    /**
     * Stores the new shape and offset, and sets dirty when the shape differs by equality or when
     * clipping switches on or off; the returned flag reports only a shape change.
     */
    public fun updateClip(
        shape: Shape?,
        alpha: Float,
        clipToOutline: Boolean,
        shadowElevation: Float,
        offset: Long
    ): Boolean {
        outlineShape.setAlpha(alpha)
        val shapeChanged = clip != shape
        if (shapeChanged) {
            clip = shape
            dirty = true
        }
        this.offset = offset
        // Clipping applies to a non-null shape that either clips to its outline or casts a shadow:
        // with clipToOutline false, shadowElevation 4f gives true and 0f gives false.
        val usesClip = shape != null && (clipToOutline || shadowElevation > 0f)
        if (clipEnabled != usesClip) {
            clipEnabled = usesClip
            dirty = true
        }
        return shapeChanged
    }

    public fun draw(target: DrawTarget) {
        rebuildOutline()
        // A path stored by setOutlinePath takes priority over the rounded and plain rectangle
        // branches.
        val nonNullOutline = outline
        if (nonNullOutline != null) {
            target.clipPath(nonNullOutline, 1)
        } else if (cornerRadius > 0f) {
            val cachedPath = cachedRect
            val cachedBounds = this.cachedRoundRect
            // Reuses the cached rounded-rect path while its bounds and radius still match
            run cacheCheck@{
                if (cachedPath != null) {
                    val size = size
                    val offset = offset
                    // The cached path is kept only if its bounds are a simple round rect whose
                    // edges equal the current top-left plus the packed width and height, and whose
                    // top-left x radius equals cornerRadius; any mismatch falls through to the
                    // rebuild.
                    if (cachedBounds != null && PainterResources.isSimple(cachedBounds)) {
                        val width = SizeUtil.getX(size)
                        if (cachedBounds.left == width) {
                            val height = SizeUtil.getY(size)
                            if (cachedBounds.top == height) {
                                val right = SizeUtil.getX(size) + PackedSize.getWidth(offset)
                                if (cachedBounds.right == right) {
                                    val bottom = SizeUtil.getY(size) + PackedSize.getHeight(offset)
                                    if (cachedBounds.bottom == bottom) {
                                        val cachedRadius = CornerRadius.getX(cachedBounds.topLeftRadius)
                                        if (cachedRadius == cornerRadius) {
                                            return@cacheCheck
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val left = SizeUtil.getX(size)
                val top = SizeUtil.getY(size)
                val right = SizeUtil.getX(size) + PackedSize.getWidth(offset)
                val bottom = SizeUtil.getY(size) + PackedSize.getHeight(offset)
                val radius = CornerRadiusKt.create(cornerRadius, cornerRadius)
                val radiusX = CornerRadius.getX(radius)
                val radiusY = CornerRadius.getY(radius)
                val rect = Bounds(
                    left,
                    top,
                    right,
                    bottom,
                    CornerRadiusKt.create(radiusX, radiusY),
                    CornerRadiusKt.create(radiusX, radiusY),
                    CornerRadiusKt.create(radiusX, radiusY),
                    CornerRadiusKt.create(radiusX, radiusY)
                )
                // Reuses the earlier path object after a reset instead of allocating, then appends
                // the new rect and caches both.
                val newPath = if (cachedPath == null) {
                    androidx.compose.ui.graphics.b.i()
                } else {
                    (cachedPath as Paint).reset()
                    cachedPath
                }
                PathShape.appendRoundRect(newPath, rect)
                cachedRoundRect = rect
                cachedRect = newPath
            }
            target.clipPath(cachedRect!!, 1)
        } else {
            // Plain rectangle from the stored top-left across the packed size: top-left (10, 20)
            // with size (100, 50) clips to 10, 20, 110, 70.
            val left = SizeUtil.getX(size)
            val top = SizeUtil.getY(size)
            val right = SizeUtil.getX(size) + PackedSize.getWidth(offset)
            val bottom = SizeUtil.getY(size) + PackedSize.getHeight(offset)
            target.clipRect(left, top, right, bottom, 1)
        }
    }

    /**
     * Does nothing unless updateClip marked the state dirty, so repeated draws reuse the previous
     * result.
     */
    private fun rebuildOutline() {
        if (dirty) {
            val sOffset = this.offset
            val sClip = this.clip
            val sOutlineShape = this.outlineShape
            // A rebuild needs a shape, enabled clipping and a positive width and height; a width
            // of 0 empties the outline and leaves size and radius at 0.
            val needsRebuilding = sClip != null && clipEnabled && PackedSize.getWidth(sOffset) > 0f && PackedSize.getHeight(sOffset) > 0f
            // Clears the previous result before choosing a branch, so a shape type that matches no
            // branch leaves draw on the plain rectangle.
            size = 0L
            cornerRadius = 0f
            outline = null
            dirty = false
            clipUnavailable = false
            if (needsRebuilding) {
                canUseOutline = true
                if (sClip is RectangleOutline) {
                    // For a rectangle, size receives the packed top-left and offset the packed
                    // width and height, which draw later reads back.
                    size = OffsetFactory.create(sClip.rect.left, sClip.rect.top)
                    offset = SizeFactory.create(sClip.rect.width(), sClip.rect.height())
                    sOutlineShape.setRect(
                        Math.round(sClip.rect.left),
                        Math.round(sClip.rect.top),
                        Math.round(sClip.rect.right),
                        Math.round(sClip.rect.bottom)
                    )
                } else {
                    if (sClip is RectShape) {
                        val radius = CornerRadius.getX(sClip.roundRect.topLeftRadius)
                        size = OffsetFactory.create(sClip.roundRect.left, sClip.roundRect.top)
                        offset = SizeFactory.create(sClip.roundRect.width(), sClip.roundRect.height())
                        // Simple round rects map directly to setRoundRect; a positive radius
                        // stored in cornerRadius sends draw to the cached rounded-path branch.
                        if (PainterResources.isSimple(sClip.roundRect)) {
                            sOutlineShape.setRoundRect(
                                Math.round(sClip.roundRect.left),
                                Math.round(sClip.roundRect.top),
                                Math.round(sClip.roundRect.right),
                                Math.round(sClip.roundRect.bottom),
                                radius
                            )
                            cornerRadius = radius
                        } else {
                            // Other round rects go through a lazily created path that is reset and
                            // refilled on each rebuild.
                            var path = this.path
                            if (path == null) {
                                path = androidx.compose.ui.graphics.b.i()
                                this.path = path
                            }
                            path.reset()
                            PathShape.appendRoundRect(path, sClip.roundRect)
                            setOutlinePath(path)
                        }
                    } else if (sClip is GenericOutline) {
                        setOutlinePath(sClip.path)
                    }
                }
            } else {
                sOutlineShape.setEmpty()
            }
        }
    }

    /**
     * Sets outlineShape from the given path where allowed and records the path as outline for
     * draw. When rejected, outlineShape is emptied and canUseOutline and clipUnavailable flip, so
     * clipOutline returns null. Otherwise clipUnavailable reflects whether the platform can clip
     * to that outline.
     */
    private fun setOutlinePath(mutablePath: PathShape) {
        val outlineShape = this.outlineShape
        val commonPath = mutablePath
        // Older platforms cannot build an outline from a concave path
        if (Build.VERSION.SDK_INT <= 28 && !(commonPath as Paint).androidPath.isConvex) {
            canUseOutline = false
            outlineShape.setEmpty()
            clipUnavailable = true
        } else {
            if (commonPath is Paint) {
                outlineShape.setConvexPath(commonPath.androidPath)
                clipUnavailable = !outlineShape.canClip()
            } else {
                if (commonPath !is Paint) {
                    val message = "Unable to obtain android.graphics.Path"
                    throw UnsupportedOperationException(message.toString())
                }
            }
        }
        // The path is stored even when the platform outline was rejected, so draw still clips to
        // it.
        outline = mutablePath
    }
}
