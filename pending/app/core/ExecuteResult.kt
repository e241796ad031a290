/*
 * Immutable result of one image load, holding the image, whether it was sampled, its Coil
 * DataSource and an optional disk cache key, with value equality over all four.
 */
package app.core

import coil3.decode.DataSource

class ExecuteResult(
    val image: ImageSource,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?,
) {
    /**
     * There is no identity shortcut; an `is` check followed by four field comparisons is enough.
     */
    override fun equals(other: Any?) = other is ExecuteResult &&
        image == other.image &&
        isSampled == other.isSampled &&
        dataSource == other.dataSource &&
        diskCacheKey == other.diskCacheKey

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null disk cache key contributes 0, so null and a key whose hash is 0 fold in the same
        // way.
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ExecuteResult(image=$image, isSampled=$isSampled, " +
        "dataSource=$dataSource, diskCacheKey=$diskCacheKey)"
}
