/*
 * Holds the full, read-only configuration of one image load: the data, a target and listener,
 * cache keys, memory, disk and network CachePolicy values, separate coroutine contexts for
 * interceptors, fetching and decoding, and factories for placeholder, error and fallback images.
 * Every field is a constructor val, so a changed request has to be built through toBuilder.
 * equals, hashCode and toString each cover all 26 properties. Requests therefore compare by
 * content, and any property added later must be added to all three methods.
 */
package app.core

import android.content.Context
import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Scale
import kotlin.coroutines.CoroutineContext

/**
 * A request for executing an image loading operation.
 *
 * This class contains all the configuration for an image request.
 */
public class ImageRequest2(
    public val context: Context,
    public val data: Any,
    public val target: Target?,
    public val listener: Listener?,
    public val memoryCacheKey: String?,
    public val memoryCacheKeyExtras: Map<String, String>,
    public val diskCacheKey: String?,
    public val fileSystem: FileSystem,
    public val fetcherFactory: Pair<*, *>?,
    public val decoderFactory: Factory?,
    public val interceptorCoroutineContext: CoroutineContext,
    public val fetcherCoroutineContext: CoroutineContext,
    public val decoderCoroutineContext: CoroutineContext,
    public val memoryCachePolicy: CachePolicy,
    public val diskCachePolicy: CachePolicy,
    public val networkCachePolicy: CachePolicy,
    public val placeholderMemoryCacheKey: CacheKey2?,
    public val placeholderFactory: Function1<*, *>,
    public val errorFactory: Function1<*, *>,
    public val fallbackFactory: Function1<*, *>,
    public val sizeResolver: SizeResolver,
    public val scale: Scale,
    public val precision: Precision,
    public val extras: Extras,
    public val defined: DefinedImageLoaderConfig,
    public val defaults: Defaults,
) {

    /**
     * Passes this request and its context to ImageRequestBuilder, which then has an existing
     * request to build from.
     */
    public fun toBuilder(): ImageRequestBuilder = ImageRequestBuilder(this, context)

    /**
     * Compares all 26 properties with ==, so requests that differ only in, say,
     * decoderCoroutineContext or networkCachePolicy are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ImageRequest2 &&
            context == other.context &&
            data == other.data &&
            target == other.target &&
            listener == other.listener &&
            memoryCacheKey == other.memoryCacheKey &&
            memoryCacheKeyExtras == other.memoryCacheKeyExtras &&
            diskCacheKey == other.diskCacheKey &&
            fileSystem == other.fileSystem &&
            fetcherFactory == other.fetcherFactory &&
            decoderFactory == other.decoderFactory &&
            interceptorCoroutineContext == other.interceptorCoroutineContext &&
            fetcherCoroutineContext == other.fetcherCoroutineContext &&
            decoderCoroutineContext == other.decoderCoroutineContext &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            placeholderMemoryCacheKey == other.placeholderMemoryCacheKey &&
            placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory &&
            fallbackFactory == other.fallbackFactory &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            precision == other.precision &&
            extras == other.extras &&
            defined == other.defined &&
            defaults == other.defaults
    }

    /**
     * Folds each property in with result = 31*result + hash. For example, a context hash of 1 and
     * a data hash of 2 give 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // Each nullable property contributes 0 when it is null, so target, listener and the cache
        // keys never throw here.
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + memoryCacheKeyExtras.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + fileSystem.hashCode()
        result = 31 * result + (fetcherFactory?.hashCode() ?: 0)
        result = 31 * result + (decoderFactory?.hashCode() ?: 0)
        result = 31 * result + interceptorCoroutineContext.hashCode()
        result = 31 * result + fetcherCoroutineContext.hashCode()
        result = 31 * result + decoderCoroutineContext.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + (placeholderMemoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        // Extras enters the hash through its data property while equals compares the Extras
        // objects, so equal Extras must keep equal data.
        result = 31 * result + extras.data.hashCode()
        result = 31 * result + defined.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order under the label ImageRequest.
     */
    override fun toString(): String {
        return "ImageRequest(context=$context, data=$data, target=$target, listener=$listener, " +
            "memoryCacheKey=$memoryCacheKey, memoryCacheKeyExtras=$memoryCacheKeyExtras, " +
            "diskCacheKey=$diskCacheKey, fileSystem=$fileSystem, fetcherFactory=$fetcherFactory, " +
            "decoderFactory=$decoderFactory, interceptorCoroutineContext=$interceptorCoroutineContext, " +
            "fetcherCoroutineContext=$fetcherCoroutineContext, decoderCoroutineContext=$decoderCoroutineContext, " +
            "memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy, " +
            "networkCachePolicy=$networkCachePolicy, placeholderMemoryCacheKey=$placeholderMemoryCacheKey, " +
            "placeholderFactory=$placeholderFactory, errorFactory=$errorFactory, " +
            "fallbackFactory=$fallbackFactory, sizeResolver=$sizeResolver, scale=$scale, " +
            "precision=$precision, extras=$extras, defined=$defined, defaults=$defaults)"
    }
}
