/*
 * Builds ImageRequest2 values field by field, either from scratch with a Context or by copying an
 * existing request. Most options stay null until build(), which fills each null one from defaults.
 * The raw values, nulls included, are also stored in a DefinedImageLoaderConfig. A builder made
 * from that request therefore inherits only the options that were set explicitly and keeps
 * following defaults for the rest. build() reads the current fields each time, so the builder can
 * be changed and built again.
 */
package app.core

import android.content.Context
import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Scale
import kotlin.coroutines.CoroutineContext

class ImageRequestBuilder {
    val context: Context
    /**
     * Supplies every option still null at build time; replacing it changes only the options that
     * were never set explicitly.
     */
    var defaults: ImageRequestDefaults = ImageRequestDefaults.DEFAULT
    /**
     * Null is allowed here; build substitutes NullRequestData, so a built request never carries
     * null data.
     */
    var data: Any? = null
    var target: ImageTarget? = null
    var listener: ImageRequestListener?
    var memoryCacheKey: String?
    var memoryCacheKeyExtras: Map<String, String?>
    var diskCacheKey: String?
    var decoderFactory: Decoder?
    var fetcherFactory: Pair<*, *>?
    var decoderFactory2: DecoderFactory?
    var interceptorCoroutineContext: CoroutineContext? = null
    var fetcherCoroutineContext: CoroutineContext? = null
    var decoderCoroutineContext: CoroutineContext? = null
    var memoryCachePolicy: CachePolicy?
    var diskCachePolicy: CachePolicy?
    var networkCachePolicy: CachePolicy?
    var placeholderMemoryCacheKey: CacheKey?
    var placeholderFactory: ((ImageRequest2) -> Any?)?
    var errorFactory: ((ImageRequest2) -> Any?)?
    var fallbackFactory: ((ImageRequest2) -> Any?)?
    var sizeResolver: SizeResolver? = null
    var scale: Scale? = null
    var precision: Precision? = null
    /**
     * build accepts only an Extras or an Extras.Builder here; any other value makes it throw
     * AssertionError.
     */
    var extras: Any? = Extras.Empty

    constructor(
        context: Context,
    ) {
        this.context = context
        listener = null
        memoryCacheKey = null
        memoryCacheKeyExtras = emptyMap()
        diskCacheKey = null
        decoderFactory = null
        fetcherFactory = null
        decoderFactory2 = null
        memoryCachePolicy = null
        diskCachePolicy = null
        networkCachePolicy = null
        placeholderMemoryCacheKey = null
        // All three factories start as DefaultImageFactory, so they are non-null and build keeps
        // them instead of taking the factories from defaults, unless they are set to null first.
        placeholderFactory = DefaultImageFactory
        errorFactory = placeholderFactory
        fallbackFactory = errorFactory
    }

    constructor(
        request: ImageRequest2,
        context: Context,
    ) {
        this.context = context
        // Copying defaults as well means a rebuild with no changes resolves every unset option
        // from the same source as the original.
        defaults = request.defaults
        data = request.data
        target = request.target
        listener = request.listener
        memoryCacheKey = request.memoryCacheKey
        memoryCacheKeyExtras = request.memoryCacheKeyExtras
        diskCacheKey = request.diskCacheKey
        // Options come from defined, not the resolved request fields, so unset
        // options stay null and still follow defaults.
        val defined = request.defined
        decoderFactory = defined.decoderFactory
        // fetcherFactory, decoderFactory2 and placeholderMemoryCacheKey are read from the resolved
        // fields, since build never substitutes defaults for them.
        fetcherFactory = request.fetcherFactory
        decoderFactory2 = request.decoderFactory
        interceptorCoroutineContext = defined.interceptorCoroutineContext
        fetcherCoroutineContext = defined.fetcherCoroutineContext
        decoderCoroutineContext = defined.decoderCoroutineContext
        memoryCachePolicy = defined.memoryCachePolicy
        diskCachePolicy = defined.diskCachePolicy
        networkCachePolicy = defined.networkCachePolicy
        placeholderMemoryCacheKey = request.placeholderMemoryCacheKey
        placeholderFactory = defined.placeholderFactory
        errorFactory = defined.errorFactory
        fallbackFactory = defined.fallbackFactory
        sizeResolver = defined.sizeResolver
        scale = defined.scale
        precision = defined.precision
        extras = request.extras
    }

    /**
     * Each option resolves as its builder value or else the default. For example, with scale null
     * and defaults.scale set, the request gets defaults.scale, and setting scale afterwards
     * overrides it on the next build.
     */
    fun build(): ImageRequest2 {
        val context = context
        val data = data ?: NullRequestData
        val target = target
        val memoryCacheKeyExtras = if ((this.memoryCacheKeyExtras as Any) == false) {
            (this.memoryCacheKeyExtras as MutableMap<String, String?>).toImmutableMap()
        } else {
            this.memoryCacheKeyExtras
        }
        // The decoder is resolved from decoderFactory, not from decoderFactory2.
        val decoder = decoderFactory ?: defaults.decoderFactory
        val memoryCachePolicy = memoryCachePolicy ?: defaults.memoryCachePolicy
        val diskCachePolicy = diskCachePolicy ?: defaults.diskCachePolicy
        val networkCachePolicy = networkCachePolicy ?: defaults.networkCachePolicy
        val interceptorCoroutineContext = interceptorCoroutineContext ?: defaults.interceptorCoroutineContext
        val fetcherCoroutineContext = fetcherCoroutineContext ?: defaults.fetcherCoroutineContext
        val decoderCoroutineContext = decoderCoroutineContext ?: defaults.decoderCoroutineContext
        val placeholderFactory = placeholderFactory ?: defaults.placeholderFactory
        val errorFactory = errorFactory ?: defaults.errorFactory
        val fallbackFactory = fallbackFactory ?: defaults.fallbackFactory
        val sizeResolver = sizeResolver ?: defaults.sizeResolver
        val scale = scale ?: defaults.scale
        val precision = precision ?: defaults.precision
        // An Extras.Builder is turned into an Extras from its map, and a finished Extras is used
        // as it is.
        val extras = when (val extras2 = extras) {
            is Extras.Builder -> Extras(extras2.map.toImmutableMap())
            is Extras -> extras2
            else -> throw AssertionError()
        }
        // defined keeps the raw builder values, nulls included, so a builder made
        // from this request knows which options were set explicitly.
        return ImageRequest2(
            context = context,
            data = data,
            target = target,
            listener = listener,
            memoryCacheKey = memoryCacheKey,
            memoryCacheKeyExtras = memoryCacheKeyExtras,
            diskCacheKey = diskCacheKey,
            fileSystem = decoder,
            fetcherFactory = fetcherFactory,
            decoderFactory = decoderFactory2,
            interceptorCoroutineContext = interceptorCoroutineContext,
            fetcherCoroutineContext = fetcherCoroutineContext,
            decoderCoroutineContext = decoderCoroutineContext,
            memoryCachePolicy = memoryCachePolicy,
            diskCachePolicy = diskCachePolicy,
            networkCachePolicy = networkCachePolicy,
            placeholderMemoryCacheKey = placeholderMemoryCacheKey,
            placeholderFactory = placeholderFactory,
            errorFactory = errorFactory,
            fallbackFactory = fallbackFactory,
            sizeResolver = sizeResolver,
            scale = scale,
            precision = precision,
            extras = extras,
            defined = DefinedImageLoaderConfig(this.decoderFactory, this.interceptorCoroutineContext, this.fetcherCoroutineContext, this.decoderCoroutineContext, this.memoryCachePolicy, this.diskCachePolicy, this.networkCachePolicy, this.placeholderFactory, this.errorFactory, this.fallbackFactory, this.sizeResolver, this.scale, this.precision),
            defaults = defaults
        )
    }
}
