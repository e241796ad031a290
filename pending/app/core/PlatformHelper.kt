/*
 * Gathers many single-method roles in one class with no instance fields: screen bounds, magnifier
 * creation, JSON content-type matching, text direction detection, Crashlytics-tagged logging, RPC
 * bundle unwrapping, encoder registration and flag reading. The companion exposes many separate
 * instances under role names, so callers pick a role by field while every instance behaves the
 * same. Static helpers add a one-slot text layout cache kept in LayoutCacheEntry.cached, a shared
 * scratch float buffer, widening of selections to wedge boundaries, and promotion of a JSON name
 * to a value. createDisplayInfo reaches screen bounds through ScreenBoundsProvider.getInstance()
 * rather than through this object.
 */
package app.core

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Magnifier
import androidx.compose.foundation.text.input.internal.WedgeAffinity
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException

class PlatformHelper : ScreenBoundsProvider, ComponentFactory, EquivalenceCheck, ItemFilter2, ResetHandler, MagnifierFactory, CharSearch, TaskContinuation, ScaledValueParser, WindowMetricsFactory, FlagSupplier, StringLookup, EncoderConfigurator {

    override fun isEnabled(): Boolean = false

    /**
     * Every argument except view is ignored, so the platform Magnifier is built with its default
     * size, zoom and offsets.
     */
    override fun createMagnifier(
        view: View,
        useTextDefault: Boolean,
        frameBitsPerPixel: Long,
        dimension: Float,
        secondaryDimension: Float,
        enabled: Boolean,
        density: DensityProvider,
        styleRequested: Float,
    ): MagnifierHandle = MagnifierWrapper(Magnifier(view))

    override fun createComponent(container: DependencyContainer): Any = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    /**
     * getRealSize reports the full physical display without subtracting system bars, so a
     * 1080x2400 screen gives Rect(0, 0, 1080, 2400) with the origin always at zero.
     */
    override fun getScreenRect(context: Context): Rect = run {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val display = wm.defaultDisplay
        val size = Point()

        @Suppress("DEPRECATION")
        display.getRealSize(size)
        Rect(0, 0, size.x, size.y)
    }

    /**
     * Returns false even when both arguments are the same reference.
     */
    override fun areEquivalent(first: Any?, second: Any?): Boolean = false
    /**
     * An exact JSON match wins first; otherwise parameters are dropped so that a type such as
     * application/vnd.api+json with a charset parameter is tested only on its type/subtype against
     * the application/ prefix and +json suffix.
     */
    override fun accepts(contentType: MimeType): Boolean {
        if (contentType.matches(ApplicationMimeTypes.Json)) return true
        // Compare without parameters such as the charset
        val type = contentType
            .let { if (it.parameters.isEmpty()) it else MimeType(it.type, it.subtype) }
            .toString()
        return type.startsWith("application/") && type.endsWith("+json")
    }
    override fun lookupString(primary: String?, secondary: String?): String? = null
    /**
     * Returns a direction state rather than an index: 1 when the first strong character is
     * left-to-right, 0 when it is right-to-left, and 2 when length is 0 or no strong character
     * appears in the first length characters. For "12ab", the digits keep state 2 and 'a' sets 1.
     * length must not exceed sequence.length, or indexing throws.
     */
    override fun indexOfChar(length: Int, sequence: CharSequence): Int {
        // 0: first strong character is right-to-left, 1: left-to-right, 2: none found yet
        var state = 2
        for (index in 0 until length) {
            // The scan stops at the first strong character, so later characters never change the
            // result.
            if (state != 2) break
            val dir = Character.getDirectionality(sequence[index]).toInt()
            state = when (dir) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
        }
        return state
    }
    override fun reset(target: Clearable) {
        target.clear()
    }
    // ── crash reporting ──
    fun isLoggable(level: Int): Boolean {
        return level >= Log.INFO ||
                Log.isLoggable(TAG, level)
    }
    /**
     * On success the value is cast to Bundle?, so any other type throws ClassCastException. On
     * failure the error is debug-logged when the Rpc tag allows level 3, and then an IOException
     * carrying the failure as its cause is thrown.
     */
    @Throws(IOException::class)
    override fun getBundleResult(result: AsyncResult): Any? {
        return if (result.succeeded()) {
            result.resultValue() as Bundle?
        } else {
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: " + result.failure().toString())
            }
            throw IOException("SERVICE_NOT_AVAILABLE", result.failure())
        }
    }
    /**
     * Reads one number and scales it, so 2.5 with scale 3 gives 7.5, returned boxed as a Float.
     */
    override fun evaluateFloat(reader: com.airbnb.lottie.parser.moshi.a, scale: Float): Any {
        return JsonNumbers.readFloat(reader) * scale
    }
    /**
     * config must actually be an EncoderRegistry, or the cast throws. Each type is registered
     * together with its value counterpart so that both serialize through the same encoder
     * instance.
     */
    fun configureEncoders(config: Marker42) {
        val registry = config as EncoderRegistry
        registry.register(Payload::class.java, PayloadEncoder.INSTANCE)
        registry.register(PayloadValue::class.java, PayloadEncoder.INSTANCE)

        registry.register(Entry::class.java, EntryEncoder.INSTANCE)
        registry.register(EntryValue::class.java, EntryEncoder.INSTANCE)

        registry.register(Details::class.java, DetailsEncoder.INSTANCE)
        registry.register(DetailsValue::class.java, DetailsEncoder.INSTANCE)

        registry.register(Header::class.java, HeaderEncoder.INSTANCE)
        registry.register(HeaderValue::class.java, HeaderEncoder.INSTANCE)

        registry.register(Section::class.java, SectionEncoder.INSTANCE)
        registry.register(SectionValue::class.java, SectionEncoder.INSTANCE)

        registry.register(MetadataInfo::class.java, MetadataEncoder.INSTANCE)
        registry.register(MetadataValue::class.java, MetadataEncoder.INSTANCE)
    }
    /**
     * The throwable argument is always null here, so only the message is logged.
     */
    fun logDebug(str: String) {
        if (isLoggable(Log.DEBUG))
            Log.d(TAG, str, null as? Throwable)
    }
    fun logVerbose(str: String) {
        if (isLoggable(Log.VERBOSE))
            Log.v(TAG, str, null as? Throwable)
    }
    /**
     * WARN is above INFO, so this check always passes and every warning is written.
     */
    fun logWarning(str: String, e: Exception?) {
        if (isLoggable(Log.WARN))
            Log.w(TAG, str, e)
    }
    /**
     * Bounds come from the provider's getScreenRect, and the density comes from the supplied
     * helper for the same context.
     */
    override fun createDisplayInfo(context: Context, densityCompatHelper: DensityHelper): WindowMetricsWrapper {
        val rect = ScreenBoundsProvider.getInstance().getScreenRect(context)
        val bounds = Rect2(rect)
        val density = densityCompatHelper.density(context)

        return WindowMetricsWrapper(bounds, density)
    }
    /**
     * The result of zza() is only cast, not used further; the returned value is read from the
     * static cachedFlag and must be a Long, or the cast throws.
     */
    override fun getFlagValue(): Any {
        com.google.android.gms.internal.measurement.o0.b.zza() as MeasurementFlags
        return MeasurementFlags.cachedFlag.read() as Long
    }


    companion object {
        private const val TAG = "FirebaseCrashlytics"

        /**
         * The 91-element array is allocated on first use and stored in ScratchBuffers.floats.
         * Every later caller receives the same array, with whatever contents earlier callers left
         * in it.
         */
        @JvmStatic
        fun getScratchFloats(): FloatArray = ScratchBuffers.floats ?: FloatArray(91).also { ScratchBuffers.floats = it }

        /**
         * Two-level lookup: previous is reused first, then the single global entry, and only when
         * both miss is a new entry built. A hit needs equal direction and style, an equal density
         * value, and the very same fontResolver instance, since it is compared by identity.
         */
        @JvmStatic
        fun resolveCachedLayout(
            previous: LayoutCacheEntry?,
            direction: LayoutDirection,
            style: TextStyleSpec,
            density: DensityProvider,
            fontResolver: FontResolver
        ): LayoutCacheEntry {
            return if (previous != null && direction == previous.layoutDirection && style == previous.style && density.densityValue() == previous.density.densityValue() && fontResolver === previous.fontResolver) {
                previous
            } else {
                val cached = LayoutCacheEntry.cached
                if (cached != null && direction == cached.layoutDirection && style == cached.style && density.densityValue() == cached.density.densityValue() && fontResolver === cached.fontResolver) {
                    cached
                } else {
                    val resolvedStyle = StyleDefaults.resolve(style, direction)
                    // Density and font scale are copied into a SimpleDensity, so the entry keeps
                    // the values and not the caller's provider.
                    val resolvedDensity = SimpleDensity(density.densityValue(), density.fontScale())

                    val entry = LayoutCacheEntry(
                        direction,
                        resolvedStyle,
                        resolvedDensity,
                        fontResolver
                    )

                    // Only one global slot exists, so each miss replaces the previously cached
                    // entry.
                    LayoutCacheEntry.cached = entry
                    entry
                }
            }
        }
        /**
         * range packs its start in the high 32 bits and its end in the low 32 bits. Each endpoint
         * is widened to its wedge range, and the union of those ranges is repacked. For example, a
         * collapsed (5,5) whose wedge is (4,7) becomes (4,7); Start then gives (4,4), End gives
         * (7,7), and a null affinity keeps (4,7).
         */
        @JvmStatic
        fun applyWedgeAffinity(range: Long, measurer: WedgeMeasurer, affinity: SelectionAffinity?): Long {
            val rangeStart = measurer.wedgeRangeAt((range shr 32).toInt(), true)
            // A collapsed range has equal ends, so the second measurer lookup is skipped.
            val rangeEnd = if (TextRanges.isCollapsed(range)) rangeStart else measurer.wedgeRangeAt((range and 0xFFFFFFFFL).toInt(), true)
            val wedgeXFloat = minOf(TextRanges.rangeMin(rangeStart), TextRanges.rangeMin(rangeEnd))
            val wedgeYFloat = maxOf(TextRanges.rangeMax(rangeStart), TextRanges.rangeMax(rangeEnd))
            // A reversed range is packed max-first so that the result keeps the original
            // direction.
            val adjusted = if (TextRanges.isReversed(range)) RangePacking.packRange(wedgeYFloat, wedgeXFloat).toLong() else RangePacking.packRange(wedgeXFloat, wedgeYFloat).toLong()
            return if (!TextRanges.isCollapsed(range) || TextRanges.isCollapsed(adjusted)) {
                adjusted
            } else {
                // A collapsed selection that widened is collapsed again to one side
                when (affinity?.affinity) {
                    WedgeAffinity.Start -> {
                        val start = (adjusted shr 32).toInt()
                        RangePacking.packRange(start, start)
                    }
                    WedgeAffinity.End -> {
                        val end = (adjusted and 0xFFFFFFFFL).toInt()
                        RangePacking.packRange(end, end)
                    }
                    null -> {
                        adjusted
                    }
                }
            }
        }
        @JvmStatic
        @Throws(MalformedJsonException::class)
        fun writeJsonName(reader: JsonTokenReader) {
            // The tree reader advances the object iterator on top of its stack and pushes the
            // value and then the key, so the key sits on top and is read next as a plain string
            // value.
            when (reader) {
                is JsonTreeTokenReader -> {
                    reader.expect(JsonToken.NAME)
                    val entry = (reader.peekStack() as Iterator<*>).next() as Map.Entry<*, *>
                    reader.push(entry.value)
                    reader.push(StringJsonValue(entry.key as String?))
                    return
                }
                else -> {
                    // Turn a pending name token into the matching value token
                    val peeked = reader.peeked.let { if (it == 0) reader.doPeek() else it }
                    when (peeked) {
                        13 -> reader.peeked = 9
                        12 -> reader.peeked = 8
                        14 -> reader.peeked = 10
                        else -> throw IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString())
                    }
                }
            }
        }

        /**
         * These companion instances carry no state of their own, so they behave identically and
         * differ only in identity.
         */
        @JvmField
        val defaultInstance: PlatformHelper = run { PlatformHelper() }
        @JvmField
        val sharedInstance = PlatformHelper()
        @JvmField
        val handlerMode0 = MultiModeHandler(0)
        @JvmField
        val handlerMode4 = MultiModeHandler(4)
        @JvmField
        val handlerMode2 = MultiModeHandler(2)
        @JvmField
        val handlerMode3 = MultiModeHandler(3)
        @JvmField
        val handlerMode5 = MultiModeHandler(5)
        @JvmField
        val sharedState = SharedState()

        @JvmField
        val handlerMode1 = MultiModeHandler(1)
        @JvmField
        val screenBoundsProvider = PlatformHelper()
        @JvmField
        val componentFactory = PlatformHelper()
        @JvmField
        val equalityChecker = PlatformHelper()
        @JvmField
        val jsonContentFilter = PlatformHelper()
        @JvmField
        val resetHandler = PlatformHelper()
        @JvmField
        val magnifierFactory = PlatformHelper()

        /**
         * The only mutable field in the companion; it starts null, so readers must handle null.
         */
        @JvmField
        var reachabilityObserver: PlatformHelper? = null
        @JvmField
        val directionalityDetector = PlatformHelper()

        @JvmField
        val bundleContinuation = PlatformHelper()
        @JvmField
        val floatValueReader = PlatformHelper()
        @JvmField
        val windowMetricsFactory = PlatformHelper()
        @JvmField
        val flagSupplier = PlatformHelper()
        @JvmField
        val stringResolver = PlatformHelper()
        @JvmField
        val encoderConfigurator = PlatformHelper()
        @JvmField
        val crashlyticsLogger = PlatformHelper()
        @JvmField
        val defaultSettings = DefaultSettings()
        @JvmField
        val modeSelector3 = ModeSelector(3)
        @JvmField
        val modeSelector5 = ModeSelector(5)

        @JvmField
        val rpcContinuation = PlatformHelper()
        @JvmField
        val nullLookup = PlatformHelper()
        @JvmField
        val clearingResetter = PlatformHelper()
        @JvmField
        val viewFactory = ViewFactory()
        @JvmField
        val realSizeBoundsProvider = PlatformHelper()
        @JvmField
        val staticMarker = StaticMarker()
        @JvmField
        val analyticsComponentFactory = PlatformHelper()
        @JvmField
        val ltrDirectionality = PlatformHelper()
        @JvmField
        val crashEncoderConfigurator = PlatformHelper()
        @JvmField
        val measurementFlagSupplier = PlatformHelper()
    }
}
