/*
 * ColorTools gathers many small platform callbacks, most of which return a constant or pass their
 * input straight through, alongside a few routines with real logic. writePreferences and
 * readPreferences are counterparts over one protobuf map message: each value type written under a
 * value case is read back from that same case. parse turns a Lottie JSON colour into a packed ARGB
 * int, renderToBitmap draws a graphics layer into a new bitmap, and maximumBounds, density and
 * computeMaximumMetrics combine into window size metrics. Crash handling runs through
 * hasForceCrashCause, which handleException consults before it reports to Crashlytics, and
 * registerAdapters binds crash-report encoders to their classes.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.view.WindowManager
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.`PreferencesProto$Value$ValueCase`
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.airbnb.lottie.parser.moshi.`JsonReader$Token`
import com.dorrarex.crash_handler.ForceCrashAppException
import com.dorrarex.crashlytics.CrashlyticsReporter
import com.dorrarex.platform.components.common.logging.LogLevel
import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative
import java.io.FileInputStream
import java.io.IOException

class ColorTools : WindowBoundsHelper, AppLogger, KeyIndexLookup, StateProvider, DensityHelper, LayerBitmapRenderer,
    ScrollDeltaHandler, FlingHandler, IndexPicker, JsonColorReader, ErrorMessageSource, GenericNameLookup,
    ProgressState, PairCallback, DisposeHandler, ValueProvider, MaximumWindowMetricsSource, EncoderConfigurator,
    ErrorReporter {

    /**
     * Each alignment axis uses -1 for start or top, 0 for center and 1 for end or bottom. The
     * first coordinate follows START/CENTER/END and the second follows TOP/CENTER/BOTTOM, so
     * TOP_END is (1, -1) and BOTTOM_START is (-1, 1).
     */
    companion object {
        val TOP_START: Alignment2 = Alignment2(-1f, -1f)
        val TOP_CENTER: Alignment2 = Alignment2(0f, -1f)
        val TOP_END: Alignment2 = Alignment2(1f, -1f)
        val CENTER_START: Alignment2 = Alignment2(-1f, 0f)
        val CENTER: Alignment2 = Alignment2(0f, 0f)
        val CENTER_END: Alignment2 = Alignment2(1f, 0f)
        val BOTTOM_START: Alignment2 = Alignment2(-1f, 1f)
        val BOTTOM_CENTER: Alignment2 = Alignment2(0f, 1f)
        val BOTTOM_END: Alignment2 = Alignment2(1f, 1f)
        val VERTICAL_TOP: VerticalAlignment2 = VerticalAlignment2(-1f)
        val VERTICAL_CENTER: VerticalAlignment2 = VerticalAlignment2(0f)
        val VERTICAL_BOTTOM: VerticalAlignment2 = VerticalAlignment2(1f)
        val ALIGNMENT_TOP: AlignmentVertical = AlignmentVertical(-1f)
        val ALIGNMENT_CENTER: AlignmentVertical = AlignmentVertical(0f)
        val ALIGNMENT_BOTTOM: AlignmentVertical = AlignmentVertical(1f)
        /**
         * These are separate ColorTools objects, but the class declares no instance fields, so any
         * of them behaves the same as any other.
         */
        val instanceP = ColorTools()
        val instanceQ = ColorTools()
        val instanceR = ColorTools()
        val instanceS = ColorTools()
        val instanceT = ColorTools()
        val instanceU = ColorTools()
        val instanceV = ColorTools()
        val instanceW = ColorTools()
        val instanceX = ColorTools()
        val instanceY = ColorTools()
        val instanceZ = ColorTools()
        val instanceUpperA = ColorTools()
        val instanceUpperB = ColorTools()
        val instanceUpperC = ColorTools()
        val instanceUpperD = ColorTools()
        val instanceUpperE = ColorTools()
        val instanceUpperF = ColorTools()
        val colorUtils: app.core.ColorUtils = app.core.ColorUtils(0)
        val instanceUpperH = ColorTools()
        val instanceUpperI = ColorTools()
        val instanceUpperJ = ColorTools()
        val instanceUpperK = ColorTools()
        /**
         * These five calculators differ only in the integer they are constructed with, 0 through
         * 4.
         */
        val CALCULATOR_0: app.core.SelectionHandlesCalculator = app.core.SelectionHandlesCalculator(0)
        val CALCULATOR_1: app.core.SelectionHandlesCalculator = app.core.SelectionHandlesCalculator(1)
        val CALCULATOR_2: app.core.SelectionHandlesCalculator = app.core.SelectionHandlesCalculator(2)
        val CALCULATOR_3: app.core.SelectionHandlesCalculator = app.core.SelectionHandlesCalculator(3)
        val CALCULATOR_4: app.core.SelectionHandlesCalculator = app.core.SelectionHandlesCalculator(4)
        val instanceUpperQ = ColorTools()
        val instanceUpperR = ColorTools()
        val instanceUpperS = ColorTools()
        val instanceUpperT = ColorTools()
        val instanceUpperU = ColorTools()

        // Walks the cause chain looking for a deliberately forced crash.
        @JvmStatic
        fun hasForceCrashCause(cause: Throwable): Boolean {
            // The recursion goes one level per link in the cause chain and stops when it reaches a
            // null cause. For example, a RuntimeException whose cause is an IOException, which in
            // turn wraps a ForceCrashAppException, returns true on the third check.
            return cause is ForceCrashAppException || cause.cause?.let { hasForceCrashCause(it) } ?: false
        }

        @JvmStatic
        fun createCaptchaServices(
            services: List<CaptchaServiceInfo>,
            captchaPrevious: ByteArray?
        ): ArrayList<Any> {
            // The services are sorted with SortComparator(19) before they are mapped, so the
            // output order follows that comparator and not the input order. The result is typed as
            // Any because it can hold two unrelated service classes.
            return ArrayList(
                services.sortedWith(SortComparator(19))
                    .map {
                        // The when has no else branch, so adding a new CaptchaServiceTypeNative
                        // value will not compile until it gets a branch here.
                        when (it.type) {
                            CaptchaServiceTypeNative.TextImage -> {
                                // The previous captcha bytes are decoded separately for each
                                // TextImage entry. They yield null when no bytes were given, and
                                // BitmapFactory also returns null for bytes it cannot decode.
                                TextImageCaptchaService(
                                    captchaPrevious?.let { bytes ->
                                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                    }
                                )
                            }

                            CaptchaServiceTypeNative.HCaptcha -> {
                                // A missing site key becomes an empty string rather than null.
                                HCaptchaService(it.siteKey.orEmpty())
                            }
                        }
                    }
            )
        }
    }

    @Throws(IOException::class)
    fun writePreferences(preferences: Any, output: SwitchingOutputStream) {
        // Passing any object that is not a PreferencesWrapper fails here with a ClassCastException
        // before anything is written.
        val preferencesMap = (preferences as PreferencesWrapper).asMap()

        val writeTo: MessageBuilder = PreferenceMapMessage.newBuilder()
        // The message map is keyed only by the key's name. Two preference keys that share a name
        // but differ in type therefore end up in one slot, and the later entry wins.
        for ((preferenceKey, value) in preferencesMap) {
            val key: String = preferenceKey.name
            // The runtime types tested here do not overlap, so the order of the branches does not
            // change the result. Each branch builds a fresh PreferenceValue that carries exactly
            // one typed field.
            val preferenceValue: PreferenceValue = when (value) {
                is Boolean -> {
                    val builder: MessageBuilder = PreferenceValue.newBuilder()
                    val booleanValue: Boolean = value

                    builder.prepareWrite()
                    PreferenceValue.setBoolean(builder.instance as PreferenceValue, booleanValue)
                    builder.build() as PreferenceValue
                }

                is Float -> {
                    val builder: MessageBuilder = PreferenceValue.newBuilder()
                    val floatValue: Float = value

                    builder.prepareWrite()
                    PreferenceValue.setFloat(builder.instance as PreferenceValue, floatValue)
                    builder.build() as PreferenceValue
                }

                is Double -> {
                    val builder: MessageBuilder =
                        PreferenceValue.newBuilder()
                    val doubleValue: Double = value

                    builder.prepareWrite()
                    PreferenceValue.setDouble(builder.instance as PreferenceValue, doubleValue)
                    builder.build() as PreferenceValue
                }

                is Int -> {
                    val builder: MessageBuilder =
                        PreferenceValue.newBuilder()
                    val intValue: Int = value

                    builder.prepareWrite()
                    PreferenceValue.setInteger(builder.instance as PreferenceValue, intValue)
                    builder.build() as PreferenceValue
                }

                is Long -> {
                    val builder: MessageBuilder = PreferenceValue.newBuilder()
                    val longValue: Long = value

                    builder.prepareWrite()
                    PreferenceValue.setLong(builder.instance as PreferenceValue, longValue)
                    builder.build() as PreferenceValue
                }

                is String -> {
                    val builder: MessageBuilder = PreferenceValue.newBuilder()
                    val stringValue: String = value

                    builder.prepareWrite()
                    PreferenceValue.setString(builder.instance as PreferenceValue, stringValue)
                    builder.build() as PreferenceValue
                }

                is Set<*> -> {
                    val builder: MessageBuilder =
                        PreferenceValue.newBuilder()
                    val stringSet: StringSetBuilder = PreferenceStringSet.newBuilder()
                    @Suppress("UNCHECKED_CAST")
                    val stringSetValue: Set<String> = value as Set<String>

                    stringSet.prepareWrite()
                    PreferenceStringSet.addAllStrings(stringSet.instance as PreferenceStringSet, stringSetValue)
                    builder.prepareWrite()
                    PreferenceValue.setStringSet(builder.instance as PreferenceValue, stringSet)
                    builder.build() as PreferenceValue
                }


                else -> error("PreferencesSerializer does not support type: ${value.javaClass.name}")
            }

            // The value is inserted only after it is fully built, and it goes into the map under
            // the plain key name.
            writeTo.prepareWrite()
            PreferenceMapMessage.mutablePreferencesMap(writeTo.instance as PreferenceMapMessage)[key] =
                preferenceValue
        }
        val preferenceMap: PreferenceMapMessage = writeTo.build() as PreferenceMapMessage

        // Serialize with a buffer no larger than 4096 bytes and flush what is left.
        val serializedSize = preferenceMap.d()
        // This clamps the buffer size to at most 4096. For example, 10000 gives a 4096-byte
        // buffer, while 300 gives a 300-byte buffer.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val codedOutput = androidx.datastore.preferences.protobuf.j(output, bufferSize)
        preferenceMap.h(codedOutput)
        if (codedOutput.f > 0) {
            codedOutput.Z()
        }
    }

    /**
     * All five level methods (warning, error, verbose, debug, info) forward their arguments
     * unchanged to log and differ only in the LogLevel they pass.
     */
    override fun warning(tag: String?, message: String, throwable: Throwable?) {
        log(LogLevel.Warning, tag, message, throwable)
    }

    /**
     * getKey returns null and getIndex returns -1 for every input, so no key ever has an index.
     */
    override fun getKey(index: Int): Any? {
        return null
    }

    override fun getIndex(key: Any): Int {
        return -1
    }

    override fun maximumBounds(context: Context): Rect {
        // The string "window" is the window service name. The non-null assertion throws a
        // NullPointerException if the display is missing.
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay!!
        val point = Point()
        // getRealSize reports the full physical display size, including the areas taken by system
        // decorations. For a 1080x2400 panel this yields Rect(0, 0, 1080, 2400).
        display.getRealSize(point)
        return Rect(0, 0, point.x, point.y)
    }

    override fun state(): ValueState {
        // Every call returns the same shared empty state instance.
        return EmptyValueState.INSTANCE
    }

    override suspend fun renderToBitmap(layer: androidx.compose.ui.graphics.layer.a): Bitmap {
        // The layer size is packed as width in the high and height in the low 32 bits.
        val size = layer.t
        // Example: a packed size of 0x0000043800000960 gives width 0x438 = 1080 and height 0x960 =
        // 2400. Bitmap.createBitmap throws if either dimension is zero, and ARGB_8888 uses four
        // bytes per pixel.
        val bitmap = Bitmap.createBitmap(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            Bitmap.Config.ARGB_8888
        )
        layer.c(ComposeCanvas.wrap(Canvas(bitmap)), null)
        return bitmap
    }

    override fun applyToScroll(delta: Long, source: Int, performScroll: (PackedOffset) -> PackedOffset): Long {
        // The full delta is handed to performScroll. This handler consumes nothing itself and
        // returns exactly what the callback reports.
        return performScroll(PackedOffset(delta)).packedValue
    }

    override fun error(tag: String?, message: String, throwable: Throwable?) {
        log(LogLevel.Error, tag, message, throwable)
    }

    override suspend fun applyToFling(velocity: Long, performFling: suspend (PackedVector) -> Any?) {
        // The whole velocity is passed on to performFling, and its result is discarded.
        performFling(PackedVector(velocity))
    }

    override fun verbose(tag: String?, message: String, throwable: Throwable?) {
        log(LogLevel.Verbose, tag, message, throwable)
    }

    override fun pick(value: Int, other: Int): Int {
        // Always returns the first argument and ignores other.
        return value
    }

    override fun debug(tag: String?, message: String, throwable: Throwable?) {
        log(LogLevel.Debug, tag, message, throwable)
    }

    override fun parse(reader: com.airbnb.lottie.parser.moshi.a, scale: Float): Int {
        // A colour may come either as a bare sequence of numbers or wrapped in an array. The
        // array-specific calls on either side of the reads run only when the next token is
        // BEGIN_ARRAY.
        val isArray = reader.M() == `JsonReader$Token`.BEGIN_ARRAY
        if (isArray) {
            reader.a()
        }
        var red = reader.y()
        var green = reader.y()
        var blue = reader.y()
        // Alpha is optional and is read only when a fourth number follows. Otherwise it defaults
        // to 1.0.
        var alpha = if (reader.M() == `JsonReader$Token`.NUMBER) reader.y() else 1.0
        if (isArray) {
            reader.h()
        }
        // Components in the 0..1 range are scaled up to 0..255.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        // toInt truncates toward zero, so 127.5 becomes 127. The example above packs to argb(255,
        // 255, 127, 0).
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    override fun density(context: Context): Float {
        // This is the display density scale factor, for example 2.0 on a 320 dpi screen and 3.0 on
        // a 480 dpi screen.
        return context.resources.displayMetrics.density
    }

    override fun errorMessage(): String {
        return "expected an Int value"
    }

    override fun findByGenericName(): List<Any> {
        return emptyList()
    }

    override fun isInProgress(): Boolean {
        return false
    }

    override fun onCallback(source: CallbackSource, argument: CallbackArgument) {
    }

    override fun dispose(target: DisposeTarget) {
        (target as DisposableResource).dispose()
    }

    override fun info(tag: String?, message: String, throwable: Throwable?) {
        log(LogLevel.Info, tag, message, throwable)
    }

    override fun computeMaximumMetrics(context: Context, densityCompatHelper: DensityHelper): WindowSizeMetrics {
        // The bounds come from WindowBoundsHelper.current() rather than from this object, while
        // the density comes from the helper the caller passes in.
        val rect = WindowBoundsHelper.current().maximumBounds(context)
        val bounds = WindowRect(rect)
        val density = densityCompatHelper.density(context)
        return WindowSizeMetrics(bounds, density)
    }

    fun registerAdapters(zt: EncoderRegistry) {
        // Any registry that is not an EncoderRegistryBuilder fails here with a ClassCastException.
        val builder = zt as EncoderRegistryBuilder
        // Each encoder singleton is registered for two classes, a base type and its paired type,
        // so values of either class are encoded by the same encoder.
        CrashReportBaseEncoder.INSTANCE.let { encoder ->
            builder.registerEncoder(CrashReportBase::class.java, encoder)
            builder.registerEncoder(CrashlyticsReportValue::class.java, encoder)
        }
        CrashReportSessionEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportSession::class.java, creator)
            builder.registerEncoder(AutoValueCrashReportSession::class.java, creator)
        }
        CrashReportAEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportA::class.java, creator)
            builder.registerEncoder(CrashReportAValue::class.java, creator)
        }
        CrashReportBEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportB::class.java, creator)
            builder.registerEncoder(CrashReportBValue::class.java, creator)
        }
        CrashReportCEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportC::class.java, creator)
            builder.registerEncoder(CrashReportCValue::class.java, creator)
        }
        CrashReportDEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportD::class.java, creator)
            builder.registerEncoder(OperatingSystem::class.java, creator)
        }
        Base2Encoder.INSTANCE.let { creator ->
            builder.registerEncoder(Base2::class.java, creator)
            builder.registerEncoder(Base2Value::class.java, creator)
        }
        CrashReportEEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportE::class.java, creator)
            builder.registerEncoder(CrashReportEValue::class.java, creator)
        }
        CrashReportFEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportF::class.java, creator)
            builder.registerEncoder(CrashReportFValue::class.java, creator)
        }
        CrashReportGEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportG::class.java, creator)
            builder.registerEncoder(CrashReportGValue::class.java, creator)
        }
        CrashReportHEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportH::class.java, creator)
            builder.registerEncoder(CrashReportHValue::class.java, creator)
        }
        CrashReportIEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportI::class.java, creator)
            builder.registerEncoder(CrashReportIValue::class.java, creator)
        }
        CrashReportJEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportJ::class.java, creator)
            builder.registerEncoder(CrashReportJValue::class.java, creator)
        }
        CrashReportKEncoder.INSTANCE.let { encoder ->
            builder.registerEncoder(CrashReportK::class.java, encoder)
            builder.registerEncoder(CrashReportKValue::class.java, encoder)
        }
        CrashReportLEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportL::class.java, creator)
            builder.registerEncoder(CrashReportLValue::class.java, creator)
        }
        CrashReportMEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportM::class.java, creator)
            builder.registerEncoder(CrashReportMValue::class.java, creator)
        }
        CrashReportNEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportN::class.java, creator)
            builder.registerEncoder(CrashReportNValue::class.java, creator)
        }
        CrashReportOEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportO::class.java, creator)
            builder.registerEncoder(CrashReportOValue::class.java, creator)
        }
        CrashReportPEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportP::class.java, creator)
            builder.registerEncoder(Device::class.java, creator)
        }
        CrashReportQEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportQ::class.java, creator)
            builder.registerEncoder(CrashReportQValue::class.java, creator)
        }
        CrashReportREncoder.INSTANCE.let { creator ->
            builder.registerEncoder(CrashReportR::class.java, creator)
            builder.registerEncoder(CrashReportRValue::class.java, creator)
        }
        FileContentsEncoder.INSTANCE.let { creator ->
            builder.registerEncoder(FileEntryBase::class.java, creator)
            builder.registerEncoder(FileEntry::class.java, creator)
        }
    }

    fun handleException(t: Throwable) {
        // A forced crash is rethrown unchanged so that it propagates to the caller and is not
        // recorded as a handled exception.
        if (hasForceCrashCause(t)) {
            throw t
        }
        try {
            // Only Exception subclasses thrown while reporting are swallowed. An Error raised
            // during recordException still propagates.
            CrashlyticsReporter.INSTANCE.recordException(t)
        } catch (e: Exception) {
            // Failures while reporting are ignored.
        }
    }

    fun log(logLevel: LogLevel, tag: String?, message: String, throwable: Throwable?) {
    }

    fun readPreferences(input: FileInputStream): androidx.datastore.preferences.core.a {
        // Only InvalidProtocolBufferException is wrapped as a CorruptionException. Any other
        // IOException from reading the stream propagates as it is.
        val preferencesProto: PreferenceMapMessage = try {
            PreferenceMapMessage.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val mutablePreferences = androidx.datastore.preferences.core.a(false)
        mutablePreferences.c()
        val preferencesMap = preferencesProto.getPreferencesMap()
        // Each value case maps back to the type that writePreferences stored under it.
        for ((name, value) in preferencesMap) {
            when (value.getValueCase()) {
                `PreferencesProto$Value$ValueCase`.BOOLEAN ->
                    mutablePreferences.f(PreferenceKey(name), value.getBoolean())

                `PreferencesProto$Value$ValueCase`.FLOAT ->
                    mutablePreferences.f(PreferenceKey(name), value.getFloat())

                `PreferencesProto$Value$ValueCase`.DOUBLE ->
                    mutablePreferences.f(PreferenceKey(name), value.getDouble())

                `PreferencesProto$Value$ValueCase`.INTEGER ->
                    mutablePreferences.f(PreferenceKey(name), value.getInteger())

                `PreferencesProto$Value$ValueCase`.LONG ->
                    mutablePreferences.f(PreferenceKey(name), value.getLong())

                // String entries are keyed through PreferenceKeys.stringKey, whereas every other
                // type uses the PreferenceKey constructor directly.
                `PreferencesProto$Value$ValueCase`.STRING ->
                    mutablePreferences.f(PreferenceKeys.stringKey(name), value.getString())

                // The string list becomes a Set, so duplicate strings in the stored list collapse
                // into one entry.
                `PreferencesProto$Value$ValueCase`.STRING_SET ->
                    mutablePreferences.f(PreferenceKey(name), value.getStringSet().getStringsList().toSet())

                // A single entry with no value makes the whole read fail with CorruptionException.
                // No partially filled result is returned.
                `PreferencesProto$Value$ValueCase`.VALUE_NOT_SET ->
                    throw CorruptionException("Value not set.")

                null -> throw CorruptionException("Value case is null.")
            }
        }
        // toMutableMap copies the collected entries, so the returned object does not share a map
        // with mutablePreferences.
        return androidx.datastore.preferences.core.a(mutablePreferences.a().toMutableMap(), true)
    }

    override fun provide(): Any {
        throw NullPointerException()
    }
}
