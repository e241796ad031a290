/*
 * Data holder for a successful image load: the image, its request, its data source, cache keys and
 * sampling flags.
 */
package app.core

import coil3.decode.DataSource

/** The result of executing an image request with a successful result. */
data class SuccessImageResult(
    val image: xv3,
    val request: rw3,
    val dataSource: DataSource,
    val memoryCacheKey: xg5?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : vw3 {
    /**
     * Returns the stored request to satisfy vw3.
     */
    override fun a(): rw3 = request

    /**
     * Labels the output SuccessResult rather than the class name.
     */
    override fun toString(): String {
        return "SuccessResult(image=$image, request=$request, dataSource=$dataSource, " +
            "memoryCacheKey=$memoryCacheKey, diskCacheKey=$diskCacheKey, isSampled=$isSampled, " +
            "isPlaceholderCached=$isPlaceholderCached)"
    }
}
