/*
 * Implements many unrelated interfaces in one class, covering image, crypto, versioning, barcode,
 * layout, serialization and database work. The integer mode, set at construction, picks the
 * behavior inside most methods. A caller chooses a variant by constructing with a mode and then
 * using the instance through one interface, and each method reads mode afresh on every call.
 * Because mode is a public var, changing it later switches all branches at once. The companion
 * object holds helpers that read no instance state: task unwrapping, identity parsing, default
 * settings, 6-bit packing and main-thread checks.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.compose.ui.layout.d
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.PropertyMetadata
import com.fasterxml.jackson.databind.PropertyName
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.fasterxml.jackson.databind.type.TypeFactory
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.dorrarex.petka.MainActivity
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import org.json.JSONObject

class MultiModeHandler(@JvmField var mode: Int) :
    ScaleComputer,
    CryptoEngineFactory,
    ModuleVersions,
    ModuleVersionPolicy,
    ArrayRangeCopier,
    PropertyDescriptor,
    SymbolEncoder,
    StateEquivalence,
    SettingsParser,
    ContainerFactory,
    SettingsContinuation,
    TimeSource,
    BarcodeEncoder,
    DatabaseMigration,
    InsetsSide,
    OffsetAxis {

    /**
     * The (mode, flags) form keeps the given mode, the (source) form always gives mode 24, and the
     * no-argument form gives mode 0.
     */
    constructor(mode: Int, flags: Int) : this(mode)

    constructor(source: Any?) : this(24)

    constructor() : this(0)

    /**
     * Every branch divides the destination's width and height by the source's and passes factors
     * to d.b. For a 200x100 source and a 100x100 destination the ratios are 0.5 and 1.0. Mode 0
     * uses 1.0 on both axes and mode 1 keeps 0.5 and 1.0. Mode 2 uses the height ratio 1.0 and
     * mode 3 the width ratio 0.5. Mode 4 uses 0.5, and so does the default branch, because the
     * source is wider than the destination.
     */
    override fun computeScale(srcSize: Long, dstSize: Long): Long {
        return when (mode) {
            0 -> {
                val s = Math.max(
                    PackedSize.width(dstSize) / PackedSize.width(srcSize),
                    PackedSize.height(dstSize) / PackedSize.height(srcSize)
                )
                d.b(s, s)
            }
            1 -> {
                d.b(
                    PackedSize.width(dstSize) / PackedSize.width(srcSize),
                    PackedSize.height(dstSize) / PackedSize.height(srcSize)
                )
            }
            2 -> {
                val s = PackedSize.height(dstSize) / PackedSize.height(srcSize)
                d.b(s, s)
            }
            3 -> {
                val s = PackedSize.width(dstSize) / PackedSize.width(srcSize)
                d.b(s, s)
            }
            4 -> {
                val s = Math.min(
                    PackedSize.width(dstSize) / PackedSize.width(srcSize),
                    PackedSize.height(dstSize) / PackedSize.height(srcSize)
                )
                d.b(s, s)
            }
            else -> {
                // Only scale down when the source is larger than the destination
                if (PackedSize.width(srcSize) <= PackedSize.width(dstSize) &&
                    PackedSize.height(srcSize) <= PackedSize.height(dstSize)
                ) {
                    d.b(1f, 1f)
                } else {
                    val s = Math.min(
                        PackedSize.width(dstSize) / PackedSize.width(srcSize),
                        PackedSize.height(dstSize) / PackedSize.height(srcSize)
                    )
                    d.b(s, s)
                }
            }
        }
    }

    /**
     * Mode 25 returns a KeyAgreement and every other mode a Mac. With a null provider the standard
     * JCA provider search is used, and an unknown algorithm surfaces as NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getCryptoInstance(algo: String, provider: Provider?): Any {
        return when (mode) {
            25 -> {
                if (provider == null) {
                    KeyAgreement.getInstance(algo)
                } else {
                    KeyAgreement.getInstance(algo, provider)
                }
            }
            else -> {
                if (provider == null) {
                    Mac.getInstance(algo)
                } else {
                    Mac.getInstance(algo, provider)
                }
            }
        }
    }

    override fun resolveFlag(resources: Context, resId: String, type: Boolean): Int {
        return ModuleLoader.getRemoteVersion(resources, resId, type)
    }

    override fun copyFrom(source: ByteArray, start: Int, end: Int): ByteArray {
        return Arrays.copyOfRange(source, start, start + end)
    }

    /**
     * Versions are read through the passed resources object, not through this instance. Mode 15
     * reads only the remote version, with the flag false, and selects 1 when it is non-zero. Other
     * modes select 0 when both versions are zero, 1 when remote is at least local, and -1
     * otherwise. For example, local 3 and remote 5 give 1, while local 2 and remote 0 give -1.
     */
    override fun compareResources(context: Context, resId: String, resources: ModuleVersions): ModuleSelection {
        return when (mode) {
            15 -> {
                val ret = ModuleSelection()
                ret.remoteVersion = resources.resolveFlag(context, resId, false)
                ret.selection = if (ret.remoteVersion != 0) 1 else 0
                ret
            }
            else -> {
                val ret = ModuleSelection()
                ret.localVersion = resources.getResourceId(
                    context,
                    resId
                )
                ret.remoteVersion = resources.resolveFlag(context, resId, true)
                if (ret.localVersion == 0 && ret.remoteVersion == 0) {
                    ret.selection = 0
                } else {
                    ret.selection = if (ret.remoteVersion >= ret.localVersion) 1 else -1
                }
                ret
            }
        }
    }

    override fun depositSchemaProperty(inputValue: PropertyFormatVisitor, defaultSchemaGenerator: SerializerLookup) {
    }

    /**
     * Returns true when both values are null or all compared fields match, and false when exactly
     * one is null. Mode 0 treats the values as RangeState, checking style through StyleComparer,
     * and other modes treat them as EntryState. A non-null value of the other type makes the cast
     * throw ClassCastException.
     */
    override fun isSameState(oldStateValue: Any?, newStateValue: Any?): Boolean {
        return when (mode) {
            0 -> {
                val old = oldStateValue as RangeState?
                val current = newStateValue as RangeState?

                !(if (old != null && current != null) {
                    old.start != current.start ||
                            old.end != current.end ||
                            old.kind != current.kind ||
                            old.content != current.content ||
                            !StyleComparer.same(old.style, current.style)
                } else {
                    (old == null) xor (current == null)
                })
            }
            else -> {
                val old = oldStateValue as EntryState?
                val current = newStateValue as EntryState?

                !(if (old != null && current != null) {
                    old.index != current.index ||
                            old.label != current.label ||
                            old.count != current.count ||
                            old.flag != current.flag
                } else {
                    (old == null) xor (current == null)
                })
            }
        }
    }

    @Throws(WriterException::class)
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): BarcodeMatrix {
        // A new encoder is created on each call for the requested format. Formats not listed throw
        // IllegalArgumentException before any encoding starts.
        val encoder: BarcodeEncoder = when (format) {
            BarcodeFormat.EAN_8 -> EanEncoder(1)
            BarcodeFormat.UPC_E -> EanEncoder(2)
            BarcodeFormat.EAN_13 -> EanEncoder(0)
            BarcodeFormat.UPC_A -> UpcAEncoder()
            BarcodeFormat.QR_CODE -> MatrixEncoder(7)
            BarcodeFormat.CODE_39 -> com.google.zxing.oned.a(1)
            BarcodeFormat.CODE_93 -> com.google.zxing.oned.a(2)
            BarcodeFormat.CODE_128 -> com.google.zxing.oned.a(0)
            BarcodeFormat.ITF -> ItfEncoder()
            BarcodeFormat.PDF_417 -> ModalEncoder(6)
            BarcodeFormat.CODABAR -> CodabarEncoder()
            BarcodeFormat.DATA_MATRIX -> MatrixEncoder(5)
            BarcodeFormat.AZTEC -> ModalEncoder(4)
            else -> throw IllegalArgumentException(
                "No encoder available for format $format"
            )
        }
        // All arguments are forwarded unchanged, and a WriterException from the chosen encoder
        // propagates to the caller.
        return encoder.encode(
            contents,
            format,
            width,
            height,
            hints
        )
    }

    /**
     * This and the descriptor methods below return Jackson's neutral values: an empty format, no
     * inclusion rule, no annotations, no name or member, and an unknown type.
     */
    override fun findPropertyFormat(config: MapperConfig<*>, baseType: Class<*>): JsonFormat.Value {
        return JsonFormat.Value.empty()
    }

    override fun findPropertyInclusion(
        config: MapperConfig<*>,
        baseType: Class<*>
    ): JsonInclude.Value? {
        return null
    }

    /**
     * The period_count update comes before the timestamps are stamped. Otherwise rows given a time
     * by the second step would also match last_enqueue_time <> 0. The second call carries the
     * current time for last_enqueue_time on WorkSpec rows whose last_enqueue_time is 0 and whose
     * interval_duration is non-zero.
     */
    override fun migrate(db: androidx.sqlite.db.framework.a) {
        db.p("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        val contentValues = ContentValues(1)
        contentValues.put("last_enqueue_time", System.currentTimeMillis())
        db.U(
            "WorkSpec",
            3,
            contentValues,
            "last_enqueue_time = 0 AND interval_duration <> 0 ",
            emptyArray()
        )
    }

    override fun getAnnotation(acls: Class<*>): Annotation? {
        return null
    }

    override fun getContextAnnotation(acls: Class<*>): Annotation? {
        return null
    }

    override fun getFullName(): PropertyName {
        return PropertyName.NO_NAME
    }

    override fun getMember(): AnnotatedMember? {
        return null
    }

    override fun getMetadata(): PropertyMetadata {
        return PropertyMetadata.STD_REQUIRED_OR_OPTIONAL
    }

    override fun getName(): String {
        return ""
    }

    override fun getType(): JavaType {
        return TypeFactory.unknownType()
    }

    override fun getWrapperName(): PropertyName? {
        return null
    }

    /**
     * Supplies the local version, and resolveFlag supplies the remote one, to any compareResources
     * call that is handed this instance.
     */
    override fun getResourceId(resources: Context, resId: String): Int {
        return ModuleLoader.getLocalVersion(resources, resId)
    }

    /**
     * The result comes entirely from createAnimationSpec, so it has a fresh one-hour expiry on
     * every call.
     */
    override fun createConfig(
        timeProvider: MultiModeHandler,
        json: JSONObject
    ): FetchedSettings {
        return createAnimationSpec(timeProvider)
    }

    /**
     * Mode 1 gives a TreeSet, mode 2 an ArrayList and any other mode a TreeMap. The sorted ones
     * use natural ordering, so adding elements that are not mutually Comparable throws
     * ClassCastException.
     */
    override fun createContainer(): Any {
        return when (mode) {
            1 -> TreeSet<Any?>()
            2 -> ArrayList<Any>()
            else -> TreeMap<Any, Any?>()
        }
    }

    /**
     * A failed task is logged together with its exception. The method returns null whether or not
     * the task succeeded.
     */
    override fun onSettingsFetched(task: BackgroundTask): Any? {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    /**
     * Encodes from au.pos onwards, advancing pos and appending codewords. Mode 5 encodes one step
     * per call (a digit pair, a mode switch or one character). Other modes pack characters four at
     * a time until input ends or the lookahead prefers another encoding.
     */
    override fun encodeHighLevel(au: SymbolEncodingState) {
        val msg = au.msg
        // ownMode is what lookAheadTest results are compared against. A different result means
        // another encoding should take over.
        val ownMode = when (mode) {
            5 -> 0
            else -> 4
        }
        when (mode) {
            5 -> {
                var index = au.pos
                val length = msg.length
                if (index < length) {
                    var ch = msg[index]
                    // Counts the run of digits starting at pos. The loop stops at the first
                    // non-digit or at the end of msg.
                    var digitCount = 0
                    while (SerialUtils.isDigit(ch) && index < length) {
                        digitCount++
                        if (++index < length) {
                            ch = msg[index]
                        }
                    }
                    if (digitCount >= 2) {
                        // Two consecutive digits are packed into a single codeword
                        val first = msg[au.pos]
                        val second = msg[au.pos + 1]
                        if (!SerialUtils.isDigit(first) || !SerialUtils.isDigit(second)) {
                            throw IllegalArgumentException("not digits: $first$second")
                        }
                        // The pair "42" becomes 2 + 4 * 10 + 130 = 172 and is written as one
                        // codeword.
                        au.writeCodeword((second.code - 48 + (first.code - 48) * 10 + 130).toChar())
                        au.pos += 2
                        return
                    }
                }
                val current = au.currentChar()
                val newMode = SerialUtils.lookAheadTest(au.pos, ownMode, msg)
                // A different mode gets its switch codeword and newEncoding is set, but pos is not
                // advanced, so the current character is left for the new encoding.
                if (newMode != ownMode) {
                    when (newMode) {
                        1 -> {
                            au.writeCodeword('\u00e6')
                            au.newEncoding = 1
                        }
                        2 -> {
                            au.writeCodeword('\u00ef')
                            au.newEncoding = 2
                        }
                        3 -> {
                            au.writeCodeword('\u00ee')
                            au.newEncoding = 3
                        }
                        4 -> {
                            au.writeCodeword('\u00f0')
                            au.newEncoding = 4
                        }
                        5 -> {
                            au.writeCodeword('\u00e7')
                            au.newEncoding = 5
                        }
                        else -> throw IllegalStateException("Illegal mode: $newMode")
                    }
                } else if (SerialUtils.isExtendedAscii(current.toChar())) {
                    // Extended characters take two codewords, the marker and then the value minus
                    // 127, so 200 is written as 73.
                    au.writeCodeword('\u00eb')
                    au.writeCodeword((current - 127).toChar())
                    au.pos++
                } else {
                    // Other characters are written as their value plus one, so 'A' (65) becomes
                    // 66.
                    au.writeCodeword((current + 1).toChar())
                    au.pos++
                }
            }
            else -> {
                val buf = StringBuilder()
                while (au.hasMoreCharacters()) {
                    val ch = au.currentChar()
                    // Values 32 to 63 are kept as they are and values 64 to 94 are reduced by 64,
                    // so '@' becomes 0 and 'A' becomes 1. Anything else goes to illegalCharacter.
                    if (ch in 32..63) {
                        buf.append(ch.toChar())
                    } else if (ch in 64..94) {
                        buf.append((ch - 64).toChar())
                    } else {
                        SerialUtils.illegalCharacter(ch.toChar())
                        throw NullPointerException()
                    }
                    au.pos++
                    if (buf.length >= 4) {
                        // Each full group of four 6-bit values is packed into three characters by
                        // decodeQuad, then removed from buf.
                        au.codewords.append(
                            decodeQuad(
                                buf
                            )
                        )
                        buf.delete(0, 4)
                        // The lookahead runs only after a full group is written, so a group is
                        // never split when another encoding takes over.
                        if (SerialUtils.lookAheadTest(au.pos, ownMode, msg) != ownMode) {
                            au.newEncoding = 0
                            break
                        }
                    }
                }
                // After the loop buf holds zero to three leftover values. Appending 31 makes count
                // the leftover plus one.
                buf.append('\u001f')
                try {
                    val count = buf.length
                    if (count != 0) {
                        // A count of 1 means nothing was left over. If the remaining input fits
                        // and at most two codewords of room are available, nothing more is
                        // written.
                        if (count == 1) {
                            au.updateSymbolInfo(au.codewords.length)
                            var available = au.symbolInfo.dataCapacity - au.codewords.length
                            val rest = msg.length - au.skipAtEnd - au.pos
                            if (rest > available) {
                                au.updateSymbolInfo(au.codewords.length + 1)
                                available = au.symbolInfo.dataCapacity - au.codewords.length
                            }
                            if (rest <= available && available <= 2) {
                                return
                            }
                        }
                        if (count > 4) {
                            throw IllegalStateException(
                                "Count must not exceed 4"
                            )
                        }
                        // restChars is the number of real leftover values, from zero to three.
                        val restChars = count - 1
                        val encoded = decodeQuad(
                            buf
                        )
                        val endOfSymbolReached = !au.hasMoreCharacters() && restChars <= 2
                        if (restChars <= 2) {
                            au.updateSymbolInfo(au.codewords.length + restChars)
                            val available = au.symbolInfo.dataCapacity - au.codewords.length
                            // With at least three codewords of room after sizing for the
                            // leftovers, the packed group is appended and the method returns.
                            // Three leftover values plus the appended 31 give count 4, which packs
                            // into three characters.
                            if (available >= 3) {
                                au.updateSymbolInfo(au.codewords.length + encoded.length)
                                au.codewords.append(
                                    encoded
                                )
                                return
                            }
                        }
                        // At input end, symbolInfo is cleared and pos moves back by restChars, so
                        // those characters are read again by the encoding that runs next. In
                        // mid-input the packed group is appended as it is.
                        if (endOfSymbolReached) {
                            au.symbolInfo = null
                            au.pos -= restChars
                        } else {
                            au.codewords.append(
                                encoded
                            )
                        }
                    }
                } finally {
                    // Every exit from this branch, including the early returns and thrown
                    // exceptions, leaves newEncoding at 0.
                    au.newEncoding = 0
                }
            }
        }
    }

    /**
     * The callable and the source are handed together to a DeferredRunnable. If execute itself
     * throws, for example when the executor rejects the task, the exception is set on the source,
     * so the returned task fails instead of the call throwing.
     */
    fun runOnExecutor(callable: Callable<*>, executor: Executor): PendingTask {
        val source = CompletionSource()
        try {
            executor.execute(DeferredRunnable(21, this, source, callable))
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }

    /**
     * Mode 0 reads bottom, mode 1 left, mode 2 right and other modes top. withInset uses the same
     * mapping, so a value read here and written back lands on the same side.
     */
    fun getInset(insets: Insets): Int {
        return when (mode) {
            0 -> {
                insets.bottom
            }
            1 -> {
                insets.left
            }
            2 -> {
                insets.right
            }
            else -> {
                insets.top
            }
        }
    }

    /**
     * Only the side chosen by mode is replaced. The other three values are copied from insets.
     */
    fun withInset(insets: Insets, value: Int): Insets {
        return when (mode) {
            0 -> {
                Insets.of(insets.left, insets.top, insets.right, value)
            }
            1 -> {
                Insets.of(value, insets.top, insets.right, insets.bottom)
            }
            2 -> {
                Insets.of(insets.left, insets.top, value, insets.bottom)
            }
            else -> {
                Insets.of(insets.left, value, insets.right, insets.bottom)
            }
        }
    }

    /**
     * Modes 1 and 2 keep the x component and zero y. Mode 0 and all other modes keep y and zero x.
     */
    fun computeOffset(size: Long): Long {
        return when (mode) {
            0 -> {
                EmptyCheck.pack(0f, SizeUtil.yOf(size))
            }
            1 -> {
                EmptyCheck.pack(SizeUtil.xOf(size), 0f)
            }
            2 -> {
                EmptyCheck.pack(SizeUtil.xOf(size), 0f)
            }
            else -> {
                EmptyCheck.pack(0f, SizeUtil.yOf(size))
            }
        }
    }

    /**
     * Mode 0 adds delta to y, mode 1 subtracts it from x, mode 2 adds it to x, and other modes
     * subtract it from y. For example, x = 10 with delta 3 in mode 1 gives (7, 0).
     */
    fun computeOffsetWithDelta(delta: Float, srcSize: Long): Long {
        return when (mode) {
            0 -> {
                ComponentFactory2.pack(0f, PackedVector.yOf(srcSize) + delta)
            }
            1 -> {
                ComponentFactory2.pack(PackedVector.xOf(srcSize) - delta, 0f)
            }
            2 -> {
                ComponentFactory2.pack(PackedVector.xOf(srcSize) + delta, 0f)
            }
            else -> {
                ComponentFactory2.pack(0f, PackedVector.yOf(srcSize) - delta)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(ExecutionException::class)
        fun unwrapTask(task: TaskOutcome): Any? {
            if (!task.isSuccessful()) {
                throw ExecutionException(task.getException())
            }
            return task.getResult()
        }

        @JvmStatic
        @Throws(GoogleIdTokenParsingException::class)
        fun fromBundle(data: Bundle): GoogleIdentity {
            return try {
                val id = data.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
                )
                val idToken = data.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
                )
                val displayName = data.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"
                )
                val familyName = data.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"
                )
                val givenName = data.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"
                )
                // From API level 33 the picture URI is read through ProfileUriReader; earlier
                // releases use getParcelable with the picture key.
                val profilePictureUri = when (Build.VERSION.SDK_INT) {
                    in 33..Int.MAX_VALUE -> {
                        ProfileUriReader.read(
                            data
                        ) as Uri?
                    }
                    else -> {
                        data.getParcelable<Uri>(
                            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
                        )
                    }
                }
                val phoneNumber = data.getString(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"
                )
                // id and idToken are required, and a null in either throws at the !! and is
                // converted by the catch below. The other fields may be null.
                GoogleIdentity(
                    id!!,
                    idToken!!,
                    displayName,
                    familyName,
                    givenName,
                    profilePictureUri,
                    phoneNumber
                )
            } catch (e: Exception) {
                throw GoogleIdTokenParsingException(
                    e
                )
            }
        }

        @JvmStatic
        fun createAnimationSpec(timeProvider: MultiModeHandler): FetchedSettings {
            val limits = SessionLimits(8, 4)
            val flags = FeatureFlags(true, false, false)
            return FetchedSettings(
                System.currentTimeMillis() + 3600000,
                limits,
                flags,
                10.0,
                1.2,
                60
            )
        }

        /** Packs up to four 6-bit values into up to three 8-bit characters. */
        @JvmStatic
        fun decodeQuad(buf: StringBuilder): String {
            val n = buf.length
            if (n == 0) {
                throw IllegalStateException(
                    "StringBuilder must not be empty"
                )
            } else {
                // Missing positions count as zero. Input 1, 2, 3, 4 gives packed 270532, which
                // splits into characters 4, 32 and 196. One input value yields one character, two
                // yield two, and three or four yield three.
                val packed = (buf[0].code shl 18) +
                    ((if (n >= 2) buf[1] else '\u0000').code shl 12) +
                    ((if (n >= 3) buf[2] else '\u0000').code shl 6) +
                    (if (n >= 4) buf[3] else '\u0000').code
                val first = packed shr 16 and 255
                val second = packed shr 8 and 255
                val third = packed and 255
                val result = StringBuilder(3)
                result.append(
                    first.toChar()
                )
                if (n >= 2) {
                    result.append(
                        second.toChar()
                    )
                }
                if (n >= 3) {
                    result.append(
                        third.toChar()
                    )
                }
                return result.toString()
            }
        }

        @JvmStatic
        fun createMainIntent(context: Context): Intent {
            // Builds an explicit Intent that targets MainActivity within the given context.
            return Intent(context, MainActivity::class.java)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread with no Looper gets null from myLooper, so this returns false off the main
            // thread whether or not the thread has a looper.
            return Looper.myLooper() === Looper.getMainLooper()
        }
    }
}
