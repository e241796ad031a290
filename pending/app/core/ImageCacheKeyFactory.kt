/*
 * Builds image cache keys in one of three ways chosen by mode: resource URIs tagged with night
 * mode, local files tagged with their modification time, or the plain URI string.
 */
package app.core

import android.content.res.Configuration

class ImageCacheKeyFactory(val mode: Int) : CacheKeyFactory {
    override fun buildCacheKey(data: ImageUri, requestContext: ImageRequestContext): String? = when (mode) {
        // With night mode on, the masked value is 32 (UI_MODE_NIGHT_YES), so the key is the URI
        // followed by :32; non-resource URIs get null.
        0 -> {
            if (data.scheme == "android.resource") {
                // Resources may differ between day and night themes, so the night-mode bits are part of the key.
                val uiMode = requestContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                "$data:$uiMode"
            } else null
        }
        1 -> {
            val scheme = data.scheme
            // Only plain paths or file URIs outside android_asset qualify, and only when the
            // request's addLastModifiedToCacheKey extra is set; the time is read from the file
            // system on each call.
            if ((scheme == null || scheme == "file") && data.path != null &&
                (data.scheme != "file" || data.pathSegments().firstOrNull() != "android_asset") &&
                requestContext.extra(addLastModifiedToCacheKey)
            ) {
                val filePath = data.filePath()
                if (filePath != null) {
                    requestContext.fileSystem
                        .metadata(filePath.toFilePath(false))
                        .lastModified
                        .let { lastModified -> "$data-$lastModified" }
                } else null
            } else null
        }
        else -> data.uriString
    }
}
