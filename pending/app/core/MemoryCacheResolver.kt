/*
 * Decides whether an image in the memory cache can serve a request, and builds the key that cache
 * entries are stored under. buildCacheKey uses the request's own memory cache key if it has one.
 * Otherwise it uses the first registered keyer whose class matches the data, and with
 * transformations it also records each transformation's key and the request size.
 * findReusableResult looks an entry up by that key and rejects it when its bitmap config, sampling
 * flag or size does not fit. Both methods return null when no key or no usable entry is found.
 */
package app.core

import android.graphics.Bitmap
import coil3.size.Precision
import coil3.size.Scale
import kotlin.math.abs

class MemoryCacheResolver(
    private val components: ComponentRegistry,
    private val logger: RequestService,
) {

    fun findReusableResult(
        rw: ImageRequest2,
        xg: CacheKey2,
        jp: SizeSpec,
        scale: Scale,
    ): CachedResult? {
        // A request that may not read the memory cache never gets a result, even on a hit.
        if (!rw.memoryCachePolicy.readEnabled) return null

        val cacheEntry = (components as coil3.a).a.c.value as ImageMemoryCache?
        val yg = cacheEntry?.get(xg) ?: return null

        // Check hardware bitmap compatibility
        val value = yg.image
        if (value is BitmapImage) {
            // A null config counts as ARGB_8888, so only a hardware bitmap is rejected, and only
            // when the request's allowHardware extra is false.
            if ((value.bitmap.config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                !(ImageRequestExtras.getExtra(rw, ImageRequestKeys.allowHardware) as Boolean)
            ) return null
        }

        // Check sampling
        val isSampled = (yg.extras["coil#is_sampled"] as? Boolean) ?: false
        // An ORIGINAL size accepts any entry except one whose extras mark it as sampled.
        if (jp == SizeSpec.ORIGINAL) {
            if (isSampled) return null
        } else {
            // buildCacheKey stores this size string, so the entry fits only if it equals this
            // request's size string.
            val transformationSize = xg.extras["coil#transformation_size"] as String?
            if (transformationSize != null) {
                // Check if transformation sizes match
                if (transformationSize != jp.toString()) return null
            } else {
                // Calculate and compare sizes
                val widthPx = value.width
                val heightPx = value.height

                // A dimension that is not a PixelSize becomes Int.MAX_VALUE.
                val requestWidthPx = (jp.width as? PixelSize)?.px ?: Int.MAX_VALUE
                val requestHeightPx = (jp.height as? PixelSize)?.px ?: Int.MAX_VALUE

                val multiplier = SizeMultipliers.compute(widthPx, heightPx, requestWidthPx, requestHeightPx, scale)
                val inexact = rw.precision == Precision.INEXACT

                // Check precision
                if (inexact) {
                    // Capping at 1.0 means the entry is never compared scaled up; e.g. cached
                    // 200x100, request 100x100, multiplier 0.5 gives 200*0.5 = 100, within one
                    // pixel, so the entry is reused.
                    val downsampleMultiplier = multiplier.coerceAtMost(1.0)
                    if (abs(requestWidthPx - widthPx * downsampleMultiplier) <= 1.0 ||
                        abs(requestHeightPx - downsampleMultiplier * heightPx) <= 1.0
                    ) return yg
                } else if ((Dimensions.isMinOrMax(requestWidthPx) || abs(requestWidthPx - widthPx) <= 1) &&
                    (Dimensions.isMinOrMax(requestHeightPx) || abs(requestHeightPx - heightPx) <= 1)
                ) {
                    // For exact precision, each side must be within one pixel of the request, or
                    // the requested side must pass isMinOrMax.
                    return yg
                }

                // Final size validation: reject a scaled exact request, or a sampled upscale
                if (multiplier != 1.0 && !inexact || multiplier > 1.0 && isSampled) return null
            }
        }

        // Reached by unsampled ORIGINAL entries, by matching transformation sizes, and by sizes
        // that passed the final check.
        return yg
    }

    fun buildCacheKey(rw: ImageRequest2, o: Any, tu: ImageRequestContext, ow: ServicesDialogParamsHolder?): CacheKey2? {
        // 1. Check if request already has a memory cache key
        rw.memoryCacheKey?.let {
            // An explicit key skips the keyers and the transformation entries.
            return CacheKey2(it, rw.memoryCacheKeyExtras)
        }

        // 2. Query keyers registry for cache key
        val cacheKey = (components as coil3.a).c.c
            .firstNotNullOfOrNull { (keyer, aClass) ->
                if (aClass.isInstance(o)) {
                    (keyer as CacheKeyer).key(o, tu)
                } else {
                    null
                }
            } ?: return null

        // 3. Record each transformation's key and the request size when transformations are set
        val transformationsKey = ImageRequestKeys.transformations
        // The transformations extra is cast to List, so any other value throws.
        val extras = if ((ImageRequestExtras.getExtra(rw, transformationsKey) as List<*>).isNotEmpty()) {
            // toMutableMap makes a new map, so adding the keys and size leaves the request's own
            // extras untouched.
            val mutableExtras = rw.memoryCacheKeyExtras.toMutableMap()
            val transformations = ImageRequestExtras.getExtra(rw, transformationsKey) as List<*>
            transformations.forEachIndexed { index, transformation ->
                mutableExtras["coil#transformation_$index"] = (transformation as coil3.transform.Transformation).cacheKey
            }

            // findReusableResult compares this stored size string with later requests.
            mutableExtras["coil#transformation_size"] = tu.size.toString()

            mutableExtras
        } else {
            // With no transformations, the request's own extras map is used unchanged.
            rw.memoryCacheKeyExtras
        }

        return CacheKey2(cacheKey, extras)
    }
}
