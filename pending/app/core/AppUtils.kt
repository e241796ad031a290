/*
 * Collects unrelated static helpers in the companion of an abstract class: view elevation and
 * state-animator setup, SQLite table creation and column checks, database file permissions, a
 * Poly1305 authenticator, a root-key derivation, emoji font provider and font metadata lookup,
 * polymorphic JSON decoding, Lottie keyframe parsing wrappers and span rewriting. Most helpers
 * stand alone and need no call order. poly1305Mac reads and writes its words through readUInt32LE
 * and writeLongLE. decodePolymorphic resolves its field name through getDiscriminator and recurses
 * into itself, and collectLiterals recurses over a format tree. The only shared state is the
 * companion's fields, of which primaryHolder and secondaryHolder are mutable and nullable.
 */
package app.core

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import com.fasterxml.jackson.databind.util.IgnorePropertiesUtil.Checker
import com.google.android.material.R
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Subclasses supply computeAlignment and toDuration; every helper below lives in the companion and
 * needs no instance.
 */
abstract class AppUtils {
    abstract fun computeAlignment(i: Int, direction: LayoutDirection): Int

    abstract fun toDuration(unit: TimeUnit): TimeSpan

    companion object {
        /**
         * Runs only when the drawable's overlay provider exists and has overlayEnabled set. It
         * then sums the elevation of each ancestor, walking parent links until one is not a View,
         * such as the view root. For example, parents at 2f and 4f give 6f. The drawable is
         * updated only when the sum differs from the stored parentElevation, so repeated calls on
         * an unchanged hierarchy do no work.
         */
        fun propagateParentElevation(view: View, materialShapeDrawable: ElevatedShapeDrawable) {
            val shapeAppearanceModel = materialShapeDrawable.state.overlayProvider
            if (shapeAppearanceModel != null && shapeAppearanceModel.overlayEnabled) {
                var cardElevation = 0.0f
                var parent = view.parent
                while (parent is View) {
                    val view = parent
                    val elevation = AnimationCompat.viewInfoStore
                    cardElevation += ViewElevationCompat.getElevation(view)
                    parent = parent.parent
                }
                val drawableState = materialShapeDrawable.state
                if (drawableState.parentElevation != cardElevation) {
                    drawableState.parentElevation = cardElevation
                    materialShapeDrawable.updateElevation()
                }
            }
        }

        /**
         * Returns true only when the set contains 16842910 and also at least one of 16842908,
         * 16842919 or 16843623. Order in the array doesn't matter, and an empty array gives false.
         * For example, [16842910, 16842919] yields true, while [16842919] alone yields false.
         */
        fun hasActiveState(stateSet: IntArray): Boolean {
            var isEnabled = false
            var isInteractive = false
            for (i in stateSet) {
                if (i == 16842910) {
                    isEnabled = true
                } else if (i == 16842908 || i == 16842919 || i == 16843623) {
                    isInteractive = true
                }
            }
            return isEnabled && isInteractive
        }

        /**
         * With both collections null, nothing matches. With only ignored present, membership in it
         * matches; with only included present, absence from it matches. With both, either absence
         * from included or presence in ignored matches. For example, with included={a} and
         * ignored={b}, a gives false, b gives true and c gives true.
         */
        fun matchesFilter(
            obj: Any?,
            ignored: Collection<Any?>?,
            included: Collection<Any?>?
        ): Boolean {
            return if (ignored == null && included == null) {
                false
            } else if (included == null) {
                ignored!!.contains(obj)
            } else if (ignored == null) {
                !included.contains(obj)
            } else {
                !included.contains(obj) || ignored.contains(obj)
            }
        }

        /**
         * Writes only the low 32 bits of value as four little-endian bytes at
         * buf[offset..offset+3], and higher bits are dropped. For example, 0x0A0B0C0D stores 0D 0C
         * 0B 0A. buf needs room for four bytes from offset.
         */
        fun writeLongLE(value: Long, buf: ByteArray, offset: Int) {
            var remaining = value
            for (i in 0 until 4) {
                buf[offset + i] = (remaining and 255).toByte()
                remaining = remaining shr 8
            }
        }

        /**
         * Steps run in a fixed order: look the table up in SQLITE_MASTER, create it with createSql
         * if absent, then read its column names and check them against requiredColumns and
         * migrations. A lookup SQLiteException is only logged and leaves exists false, so
         * createSql then runs. Any SQLiteException during verification is logged as an error and
         * rethrown.
         */
        fun createOrVerifyTable(
            host: LoggingHost,
            database: SQLiteDatabase,
            tableName: String,
            createSql: String,
            requiredColumns: String,
            migrations: Array<String>?
        ) {
            val warningLog = host.warningLog
            var cursor: Cursor? = null
            var exists = false
            try {
                cursor = database.query(
                    "SQLITE_MASTER",
                    arrayOf("name"),
                    "name=?",
                    arrayOf(tableName),
                    null,
                    null,
                    null
                )
                // moveToFirst is true only when a row named tableName exists. The cursor is closed
                // on this path and in both catch branches.
                exists = cursor.moveToFirst()
                cursor.close()
            } catch (e: SQLiteException) {
                warningLog.warnWithArgs(tableName, "Error querying for table", e)
                cursor?.close()
            } catch (e: Throwable) {
                cursor?.close()
                throw e
            }
            if (!exists) {
                database.execSQL(createSql)
            }
            try {
                val columns = HashSet<String>()
                val columnsCursor: Cursor =
                    database.rawQuery("SELECT * FROM $tableName LIMIT 0", null)
                try {
                    Collections.addAll(columns, *columnsCursor.columnNames)
                } finally {
                    columnsCursor.close()
                }
                // Same splitting rules as String.split in Java
                val split = Pattern.compile(",").split(requiredColumns)
                val length = split.size
                for (i in 0 until length) {
                    val column = split[i]
                    // Each required name is removed from the set, so after this loop the set holds
                    // only columns not listed as required. A missing one throws SQLiteException,
                    // which the outer catch logs and rethrows. For example, "id,name" on a table
                    // with id, name and extra leaves {extra}.
                    if (!columns.remove(column)) {
                        throw SQLiteException("Table $tableName is missing required column: $column")
                    }
                }
                if (migrations != null) {
                    // Pairs of (column name, SQL adding that column)
                    var i = 0
                    // migrations must have even length: element i is a column name and element i+1
                    // is the SQL run when that column is absent. A column already present is
                    // removed so it is not reported as extra. A column just added was never in the
                    // set, so it is not reported either.
                    while (i < migrations.size) {
                        if (!columns.remove(migrations[i])) {
                            database.execSQL(migrations[i + 1])
                        }
                        i += 2
                    }
                }
                // Leftover columns are neither required nor covered by migrations; they only
                // produce a warning, not a failure.
                if (!columns.isEmpty()) {
                    warningLog.warnWithArgs(
                        tableName,
                        "Table has extra columns. table, columns",
                        TextUtils.join(", ", columns)
                    )
                }
            } catch (e: SQLiteException) {
                host.errorLog.error(tableName, "Failed to verify columns on table that was just created")
                throw e
            }
        }

        /**
         * Clears read and write for all users first, then grants both back to the owner only;
         * reversing the order would strip the owner's rights as well. A refused change is logged
         * as a warning and does not stop the later steps.
         */
        fun restrictDatabaseFilePermissions(host: LoggingHost, database: SQLiteDatabase) {
            val file = File(database.path)
            val readableCleared = file.setReadable(false, false)
            val warningLog = host.warningLog
            if (!readableCleared) {
                warningLog.warn("Failed to turn off database read permission")
            }
            if (!file.setWritable(false, false)) {
                warningLog.warn("Failed to turn off database write permission")
            }
            if (!file.setReadable(true, true)) {
                warningLog.warn("Failed to turn on database read permission for owner")
            }
            if (!file.setWritable(true, true)) {
                warningLog.warn("Failed to turn on database write permission for owner")
            }
        }

        /**
         * Walks a format tree depth first and appends the directive of every FieldFormatNode to
         * list in encounter order. Constant nodes add nothing, and container nodes recurse into
         * their children; for an alternatives node, the main format is visited before the
         * alternatives. Node types not listed are skipped.
         */
        fun collectLiterals(list: MutableList<Any?>, token: FormatNode) {
            when (token) {
                is FieldFormatNode -> {
                    list.add(token.directive)
                }

                is ConcatenatedFormatNode -> {
                    for (item in token.formats) {
                        // Each member of formats is cast to SingleFormatNode, so a member of
                        // another type throws ClassCastException here.
                        collectLiterals(list, item as SingleFormatNode)
                    }
                }

                is ConstantFormatNode -> { // ignore
                }

                is kotlinx.datetime.internal.format.e -> {
                    collectLiterals(list, token.a)
                }

                is AlternativesFormatNode -> {
                    collectLiterals(list, token.mainFormat)
                    for (item2 in token.alternatives) {
                        collectLiterals(list, item2 as FormatNode)
                    }
                }

                is kotlinx.datetime.internal.format.c -> {
                    collectLiterals(list, token.b)
                }
            }
        }

        /**
         * Returns null only when set2 is null and set is null or empty. A non-null set2, even an
         * empty one, always yields a checker built from both sets.
         */
        fun createIgnoreChecker(set: Set<String>?, set2: Set<String?>?): Checker? {
            return if (set2 == null && (set == null || set.isEmpty())) {
                null
            } else Checker.construct(set, set2)
        }

        /**
         * The first ClassDiscriminator annotation on the descriptor wins; with none, the
         * discriminator from the json configuration is used.
         */
        fun getDiscriminator(descriptor: DescriptorModel, json: DtoSerializer): String {
            for (annotation in descriptor.annotations) {
                if (annotation is ClassDiscriminator) return annotation.discriminator
            }
            return json.configuration.classDiscriminator
        }

        /**
         * Computes a 16-byte Poly1305 tag, where the first 16 key bytes give r and the last 16
         * give s. The accumulator and r are held as five 26-bit limbs in Longs, so each limb
         * product fits in 64 bits. ss holds limbs 1..4 of r times 5, because 2^130 ≡ 5 modulo
         * 2^130 - 5. Empty input skips the loop and yields s alone.
         */
        fun poly1305Mac(key: ByteArray, input: ByteArray): ByteArray {
            require(key.size == 32) { "The key length in bytes must be 32." }

            val acc = LongArray(5)  // The current hash
            val rr = LongArray(5)   // clamped r
            val ss = LongArray(5)   // r[1..4] * 5

            // The masks clear the bits that Poly1305 clamping requires in r. Limb k starts at bit
            // 26k, so it is read from byte offset 3k and shifted right by 2k bits.
            rr[0] = readUInt32LE(0, key) and 0x3ffffffL
            rr[1] = (readUInt32LE(3, key) shr 2) and 0x3ffff03L
            rr[2] = (readUInt32LE(6, key) shr 4) and 0x3ffc0ffL
            rr[3] = (readUInt32LE(9, key) shr 6) and 0x3f03fffL
            rr[4] = (readUInt32LE(12, key) shr 8) and 0xfffffL
            ss[0] = rr[1]*5
            ss[1] = rr[2]*5
            ss[2] = rr[3]*5
            ss[3] = rr[4]*5

            // temporary input
            val temp = ByteArray(17)
            var pos = 0
            while (pos < input.size) {
                // i is the block length: 16, except for a shorter final block.
                var i = min(16, input.size-pos)
                input.copyInto(temp, 0, pos, pos+i)
                // A 1 byte is placed right after the data. For a full block it lands in temp[16]
                // and becomes bit 128 through the shift on the acc[4] line. For a short block, i
                // moves past it and the rest is zeroed, so temp[16] is 0 and the pad bit sits
                // inside the 16 bytes. For example, a 5-byte tail gives the data, then 01, then
                // eleven zeros.
                temp[i] = 1
                if (i != 16) {
                    i++
                    temp.fill(0, i, 17)
                }

                // The block is added into the accumulator limb by limb, using the same 26-bit
                // split as r.
                acc[0] += readUInt32LE(0, temp) and 0x3ffffffL
                acc[1] += (readUInt32LE(3, temp) shr 2) and 0x3ffffffL
                acc[2] += (readUInt32LE(6, temp) shr 4) and 0x3ffffffL
                acc[3] += (readUInt32LE(9, temp) shr 6) and 0x3ffffffL
                acc[4] += ((readUInt32LE(12, temp) shr 8) and 0x3ffffffL) or (temp[16].toLong() shl 24)

                // Multiply by r
                var d0 = acc[0]*rr[0]+acc[1]*ss[3]+acc[2]*ss[2]+acc[3]*ss[1]+acc[4]*ss[0]
                // Together with d0 above, this forms the product of accumulator and r modulo 2^130
                // - 5. Terms whose limb indices sum past 4 use ss instead of rr, so they are
                // multiplied by 5 instead of 2^130.
                var d1 = acc[0]*rr[1]+acc[1]*rr[0]+acc[2]*ss[3]+acc[3]*ss[2]+acc[4]*ss[1]
                var d2 = acc[0]*rr[2]+acc[1]*rr[1]+acc[2]*rr[0]+acc[3]*ss[3]+acc[4]*ss[2]
                var d3 = acc[0]*rr[3]+acc[1]*rr[2]+acc[2]*rr[1]+acc[3]*rr[0]+acc[4]*ss[3]
                var d4 = acc[0]*rr[4]+acc[1]*rr[3]+acc[2]*rr[2]+acc[3]*rr[1]+acc[4]*rr[0]

                // Carries keep each limb within 26 bits. The carry out of limb 4 is multiplied by
                // 5 and folded back into limb 0, and one more carry then moves into limb 1.
                acc[0] = d0 and 0x3ffffffL
                d1 += d0 shr 26
                acc[1] = d1 and 0x3ffffffL
                d2 += d1 shr 26
                acc[2] = d2 and 0x3ffffffL
                d3 += d2 shr 26
                acc[3] = d3 and 0x3ffffffL
                d4 += d3 shr 26
                acc[4] = d4 and 0x3ffffffL
                acc[0] += (d4 shr 26)*5
                acc[1] += acc[0] shr 26
                acc[0] = acc[0] and 0x3ffffffL
                // Advancing by 16 even after a short block ends the loop, because pos then reaches
                // or passes input.size.
                pos += 16
            }

            // Propagate the remaining carries
            acc[2] += acc[1] shr 26
            // This pass leaves the value under 2^130 but possibly not yet below 2^130 - 5, which
            // the following steps handle.
            acc[1] = acc[1] and 0x3ffffffL
            acc[3] += acc[2] shr 26
            acc[2] = acc[2] and 0x3ffffffL
            acc[4] += acc[3] shr 26
            acc[3] = acc[3] and 0x3ffffffL

            acc[0] += (acc[4] shr 26)*5
            acc[4] = acc[4] and 0x3ffffffL

            acc[1] += acc[0] shr 26
            acc[0] = acc[0] and 0x3ffffffL

            // Compute the accumulator minus 2^130 - 5
            var g0 = acc[0]+5
            // g is acc + 5 - 2^130. The 2^130 is removed by subtracting 1 shl 26 from the top
            // limb, so g4 ends negative exactly when acc is below 2^130 - 5.
            val carry = g0 shr 26
            g0 = g0 and 0x3ffffffL
            val g1 = acc[1]+carry
            val carry1 = g1 shr 26
            val g2 = acc[2]+carry1
            val carry2 = g2 shr 26
            val g3 = acc[3]+carry2
            val carry3 = g3 shr 26
            val g4 = acc[4]+carry3-(1L shl 26)

            // mask is all ones when g4 is negative, which keeps acc, and zero otherwise, which
            // takes g; the choice is made with bit operations rather than a branch.
            val mask = g4 shr 63
            val inv = mask.inv()

            // Select the appropriate number
            val n0 = acc[0] and mask or (g0 and inv)
            val n1 = acc[1] and mask or (g1 and 0x3ffffffL and inv)
            val n2 = acc[2] and mask or (g2 and 0x3ffffffL and inv)
            val n3 = acc[3] and mask or (g3 and 0x3ffffffL and inv)
            val n4 = acc[4] and mask or (g4 and inv)

            // Add the second half of the key
            val final0 = readUInt32LE(16, key) + ((n0 or (n1 shl 26)) and 0xffffffffL)
            val final1 = readUInt32LE(20, key) + (((n1 shr 6) or (n2 shl 20)) and 0xffffffffL) + (final0 shr 32)
            val final2 = readUInt32LE(24, key) + (((n2 shr 12) or (n3 shl 14)) and 0xffffffffL) + (final1 shr 32)
            val final3 = (readUInt32LE(28, key) + (((n4 shl 8) or (n3 shr 18)) and 0xffffffffL) + (final2 shr 32)) and 0xffffffffL

            val result = ByteArray(16)

            writeLongLE(final0 and 0xffffffffL, result, 0)
            writeLongLE(final1 and 0xffffffffL, result, 4)
            writeLongLE(final2 and 0xffffffffL, result, 8)
            writeLongLE(final3 and 0xffffffffL, result, 12)

            return result
        }

        /**
         * Picks the first provider answering the LOAD_EMOJI_FONT intent whose application flags
         * have bit 1 set. It builds a FontProviderRequest from that provider's authority, package
         * and signature bytes, then wraps a loader for it in a SizedSpecHolder. Returns null when
         * no provider qualifies or when the package lookup throws NameNotFoundException, which is
         * logged.
         */
        fun createDefaultEmojiConfig(context: Context): SizedSpecHolder? {
            val packageManager = context.packageManager
            Requirements.checkNotNull(
                packageManager,
                "Package manager required to locate emoji font provider"
            )
            val queryIntentContentProviders =
                packageManager.queryIntentContentProviders(
                    Intent("androidx.content.action.LOAD_EMOJI_FONT"),
                    0
                )
                    .iterator()
            var request: FontProviderRequest? = null
            var providerInfo: ProviderInfo? = null
            while (true) {
                if (!queryIntentContentProviders.hasNext()) {
                    break
                }
                val info =
                    queryIntentContentProviders.next().providerInfo
                if (info != null) {
                    val applicationInfo = info.applicationInfo
                    // Only system providers are accepted
                    if (applicationInfo != null && applicationInfo.flags and 1 == 1) {
                        providerInfo = info
                        break
                    }
                }
            }
            if (providerInfo != null) {
                try {
                    val providerAuthority = providerInfo.authority
                    val providerPackage = providerInfo.packageName
                    val packageInfo =
                        packageManager.getPackageInfo(providerPackage, 64)
                    val signatures = packageInfo.signatures!!

                    val certs = ArrayList<ByteArray>()
                    for (i in signatures.indices) {
                        certs.add(signatures[i].toByteArray())
                    }
                    // The certificates go in as a one-element outer list, so the request receives
                    // a single list holding every signature's bytes.
                    request = FontProviderRequest(
                        listOf(certs),
                        providerAuthority,
                        providerPackage,
                        "emojicompat-emoji-font"
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                }
            }
            return if (request != null) {
                SizedSpecHolder(EmojiFontLoader(context, request))
            } else null
        }

        /**
         * Builds a password by XORing the byte forms of the three strings position by position, up
         * to the length of the shortest, and hands it to ConfigFlag.deriveKey with
         * applicationSecret, 10000 and keyLength * 8. Each string's byte form and
         * applicationSecret must be at least 16 long, or IllegalArgumentException is thrown. For
         * example, byte lengths 20, 18 and 32 give an 18-character password.
         */
        fun deriveRootKey(
            clientToken: String,
            applicationToken: String,
            clientSecret: String,
            applicationSecret: ByteArray,
            keyLength: Int,
            sha256: Boolean
        ): ByteArray {

            var rootKeyLongEnough = true
            var secretTooShort = false

            val byteClientToken = CoroutineAwaiter.toBytes(clientToken)

            val byteApplicationToken = CoroutineAwaiter.toBytes(applicationToken)

            val byteClientSecret = CoroutineAwaiter.toBytes(clientSecret)
            var shortKeyLen = byteClientToken.size
            val keyLen2 = byteApplicationToken.size
            val keyLen3 = byteClientSecret.size
            if (keyLen2 < shortKeyLen) {
                shortKeyLen = keyLen2
            }
            if (keyLen3 < shortKeyLen) {
                shortKeyLen = keyLen3
            }
            if (shortKeyLen < 16) {
                rootKeyLongEnough = false
            }
            if (applicationSecret.size < 16) {
                secretTooShort = true
            }
            if (!(rootKeyLongEnough && !secretTooShort)) {
                throw IllegalArgumentException("key length must be more than 128bit.")
            }

            val passwordChars = CharArray(shortKeyLen)
            for (i in 0 until shortKeyLen) {
                val c =
                    (byteClientToken[i].toInt() xor byteApplicationToken[i].toInt() xor byteClientSecret[i].toInt()).toChar()
                passwordChars[i] = c
            }
            // sha256 changes only the logged label and the last boolean passed to deriveKey; the
            // iteration count and output length are the same in both branches.
            val finalRootKey = if (!sha256) {
                StringResources.info("BaseKeyUtil", "exportRootKey: sha1")
                ConfigFlag.deriveKey(
                    passwordChars,
                    applicationSecret,
                    10000,
                    keyLength * 8,
                    false
                )
            } else {
                StringResources.info("BaseKeyUtil", "exportRootKey: sha256")
                ConfigFlag.deriveKey(
                    passwordChars,
                    applicationSecret,
                    10000,
                    keyLength * 8,
                    true
                )
            }
            return finalRootKey
        }

        /**
         * Type 1 selects AlternativeActionIcons; 0 and every other value, including negatives,
         * give StandardActionIcons.
         */
        fun newEncoderForType(type: Int): ActionIcons {
            return if (type != 0) {
                if (type != 1) {
                    StandardActionIcons()
                } else {
                    AlternativeActionIcons()
                }
            } else {
                StandardActionIcons()
            }
        }

        fun createDefaultInstance(): ColorUtils {
            return ColorUtils(0)
        }

        /**
         * The mask value 8 replaces bootstrapper with null, and 0x20 replaces reducer with
         * StoreDefaults.reducer; other bits and name have no effect here. For example, mask 0x28
         * uses neither the given bootstrapper nor the given reducer. factory must be a
         * com.arkivanov.mvikotlin.main.store.a, otherwise the cast throws ClassCastException.
         */
        public fun createStore(
            factory: MviStoreFactory,
            name: String?,
            initialState: Any?,
            bootstrapper: StoreBase?,
            executorFactory: Function0<*>,
            reducer: Reducer?,
            mask: Int
        ): MviStore {
            // Bits of the mask select the default values
            val actualBootstrapper = if (mask and 8 != 0) null else bootstrapper
            var actualReducer = reducer
            if (mask and 0x20 != 0) {
                actualReducer = StoreDefaults.reducer
            }
            val storeFactory = factory as com.arkivanov.mvikotlin.main.store.a
            return storeFactory.a(
                true,
                initialState,
                actualBootstrapper,
                executorFactory,
                actualReducer
            )
        }


        /**
         * Plain deserializers, and any deserializer when array polymorphism is configured, are
         * decoded directly. Otherwise the whole value is read as a JsonObject, and the
         * discriminator field's string picks the concrete deserializer. Decoding then restarts on
         * a new reader over that same object, so a concrete deserializer that is itself
         * polymorphic repeats the lookup.
         */
        fun decodePolymorphic(converter: JsonConverter, deserializer: ValueDeserializer): Any? {
            if (deserializer !is PolymorphicDeserializerBase || converter.serializerOptions.configuration.useArrayPolymorphism) return deserializer.deserialize(
                converter
            )
            val discriminator = getDiscriminator(deserializer.descriptor, converter.serializerOptions)
            val element: JsonElement = converter.decodeJsonElement()
            val descriptor = deserializer.descriptor
            if (element !is JsonObject) {
                throw ActionIcons.decodingError(
                    -1,
                    "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName}, but had ${element::class}"
                )
            }
            val json: JsonObject = element
            // A missing field and a JSON null both give a null key passed on to the lookup; an
            // object or array value is rejected with IllegalArgumentException.
            val serializerKey: String? = when (val value: JsonElement? = json[discriminator]) {
                null -> null
                is JsonPrimitive -> when (value) {
                    is JsonNull -> null
                    else -> value.content
                }

                else -> throw IllegalArgumentException("Element ${value::class} is not a JsonPrimitive")
            }
            val actualSerializer: ValueDeserializer
            try {
                actualSerializer = PolymorphicLookup.findPolymorphicSerializer(deserializer, converter, serializerKey)
            } catch (e: SerializationException) {
                // The lookup failure is rethrown together with the object's JSON text; e.message
                // is asserted non-null.
                throw ActionIcons.decodingErrorWithInput(-1, e.message!!, json.toString())
            }
            val actualParser = kotlinx.serialization.json.internal.c(
                converter.serializerOptions,
                json,
                discriminator,
                actualSerializer.descriptor
            )
            return decodePolymorphic(
                actualParser,
                deserializer = actualSerializer
            )

        }

        /**
         * Scales dp with the context's current display metrics, so the result depends on the
         * device's density.
         */
        fun dpToPx(dp: Int, context: Context): Float {
            val metrics: DisplayMetrics = context.resources.displayMetrics
            return TypedValue.applyDimension(1, dp.toFloat(), metrics)
        }

        /**
         * Assembles the four bytes at pos..pos+3 into an unsigned little-endian value. Each byte
         * is masked with 0xff before shifting, because Byte.toLong sign-extends and byte 0xFF
         * would otherwise become -1 and set every high bit. For example, bytes 01 02 03 04 give
         * 0x04030201.
         */
        fun readUInt32LE(pos: Int, input: ByteArray): Long =
            (
                    input[pos].toLong() and 0xff) or
                    ((input[pos + 1].toLong() and 0xff) shl 8) or
                    ((input[pos + 2].toLong() and 0xff) shl 16) or
                    ((input[pos + 3].toLong() and 0xff) shl 24) and
                    0xffffffff


        /**
         * Looks up android.text.EmojiConsistency by reflection and calls its static
         * getEmojiConsistencySet. An empty set comes back when the class or method is absent, when
         * the call returns null or throws anything, or when any element is not an IntArray, so a
         * partly valid set is never returned.
         */
        @SuppressLint("PrivateApi")
        fun loadEmojiConsistencySet(): Set<*> {

            try {

                val emojiConsistencyClass: Class<*> =
                    Class.forName("android.text.EmojiConsistency")
                val getConsistentEmojiSetMethod: Method =
                    emojiConsistencyClass.getMethod("getEmojiConsistencySet")
                val consistentEmojiSet: Any = getConsistentEmojiSetMethod.invoke(null)
                    ?: return Collections.emptySet<Any>()


                // A non-Set result makes this cast throw ClassCastException, which the catch turns
                // into an empty set. The return inside the inline forEach below exits this whole
                // function on the first bad element.
                val returnValue: Set<*> = consistentEmojiSet as Set<*>

                // Every entry has to be a code point array
                returnValue.forEach { obj: Any? ->

                    if (obj !is IntArray) return Collections.emptySet<Any>()
                }
                return returnValue
            } catch (e: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        fun isRtl(view: View): Boolean {
            val semantics = AnimationCompat.viewInfoStore
            return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        /**
         * Each parse helper calls KeyframesParser.parse with its own scale, value parser and last
         * flag, then tags the result with a fixed integer: 0 here, 4 for scale, 2 for opacity and
         * 3 for rotation.
         */
        fun parseFloatKeyframes(
            parser: com.airbnb.lottie.parser.moshi.b, composition: CompositionModel
        ): KeyframeAnimatable {
            return KeyframeAnimatable(
                KeyframesParser.parse(
                    parser,
                    composition, 1.0f, ColorTools.colorParser, false
                ), 0
            )
        }


        /**
         * The dp scale is applied only when isDipState is true; otherwise values keep scale 1.
         */
        fun parseScaleAnimatable(
            parser: com.airbnb.lottie.parser.moshi.a, composition: CompositionModel, isDipState: Boolean
        ): KeyframeAnimatableGroup {
            return KeyframeAnimatableGroup(
                KeyframesParser.parse(
                    parser, composition,
                    if (isDipState) ScreenUtils.dpScale() else 1.0f, PlatformHelper.scaleParser, false
                ), 4
            )
        }


        fun parseOpacityAnimatable(
            parser: com.airbnb.lottie.parser.moshi.a, composition: CompositionModel
        ): KeyframeAnimatable {
            return KeyframeAnimatable(
                KeyframesParser.parse(
                    parser, composition,
                    1.0f, ParserAndMetricsProvider.dpParser, false
                ), 2
            )
        }


        /**
         * Unlike the other parse helpers, this one always applies ScreenUtils.dpScale() and passes
         * true as the last argument.
         */
        fun parseRotationAnimatable(
            parser: com.airbnb.lottie.parser.moshi.b, composition: CompositionModel
        ): KeyframeAnimatable {
            return KeyframeAnimatable(
                KeyframesParser.parse(
                    parser, composition,
                    ScreenUtils.dpScale(), ValueParsers.floatParser, true
                ), 3
            )
        }

        /**
         * Codes not listed, such as 0 or 4, return the caller's default instead of throwing.
         */
        fun blendModeFromInt(compositeOp: Int, default: PorterDuff.Mode): PorterDuff.Mode {
            return when (compositeOp) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> default
            }
        }


        /**
         * Scans the big-endian OpenType table directory for the meta table, then scans that
         * table's data maps for an Emji or emji entry. It then switches to little-endian and
         * returns a MetadataList pointing at the root table found there. More than 100 tables, no
         * meta table or no emoji map all end in IOException.
         */
        @Throws(IOException::class)
        fun readEmojiMetadata(buffer: MappedByteBuffer): MetadataList {
            // The duplicate shares content but has its own position and byte order, so the reads
            // and the later switch to little-endian leave the caller's buffer untouched.
            val original: ByteBuffer = buffer.duplicate()
            val reader = OpenTypeReader()
            reader.buffer = original
            original.order(ByteOrder.BIG_ENDIAN)
            // skip sfnt version
            reader.skip(4)
            // uint16 numTables
            val tableCount: Int = (reader.buffer as ByteBuffer).getShort().toInt() and 0xFFFF
            // The cap of 100 bounds the directory scan on malformed input.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            reader.skip(6) // uint16 searchRange + uint16 entrySelector + uint16 rangeShift
            var metaOffset = -1L
            for (i in 0 until tableCount) {
                // Each directory record is 16 bytes (tag, checksum, offset, length), and only tag
                // and offset are kept.
                val tag: Int = (reader.buffer as ByteBuffer).getInt()
                reader.skip(4) // uint32 checkSum
                val offset = reader.readUnsignedInt()
                reader.skip(4) // uint32 length
                // 'meta' table tag
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // Table offsets count from the font start, so the relative skip is the offset
                // minus the current position.
                reader.skip((metaOffset - (reader.buffer as ByteBuffer).position()).toInt())
                // These 12 bytes are the meta header fields that come before the data map count.
                reader.skip(12)
                val mapCount: Long = reader.readUnsignedInt()
                for (i in 0 until mapCount) {
                    // Each data map record is 12 bytes: tag, offset from the meta table's start,
                    // and a length that is read and discarded.
                    val dataTag: Int = (reader.buffer as ByteBuffer).getInt()
                    val dataOffset: Long = reader.readUnsignedInt()
                    reader.readUnsignedInt()
                    // 'Emji' or 'emji' data tag
                    if (1164798569 == dataTag || 1701669481 == dataTag) {
                        original.position((metaOffset + dataOffset).toInt())
                        val root = MetadataList()
                        original.order(ByteOrder.LITTLE_ENDIAN)
                        // The first little-endian int at the data start is an offset to the root
                        // table. The int stored at the root is subtracted from the root's position
                        // to find the vtable, whose first short gives its size. For example, data
                        // at 1000 holding 12 puts the root at 1012.
                        val position = original.position() + original.getInt(original.position())
                        root.byteBuffer = original
                        root.bufferPosition = position
                        root.vtableStart = root.bufferPosition - original.getInt(position)
                        root.vtableSize = root.byteBuffer.getShort(root.vtableStart).toInt()
                        return root
                    }
                }
            }
            throw IOException("Cannot read metadata.")
        }

        /**
         * A SpannableStringBuilder argument is modified in place and returned; any other Spanned
         * is copied first. Each span of kClass is removed, and transform's result is set over the
         * same start, end and flags. Spans added by transform are not revisited, because the span
         * array is taken before the loop.
         */
        fun <T : Any> replaceSpans(
            text: Spanned,
            kClass: Class<T>,
            transform: (T) -> Any?
        ): SpannableStringBuilder {
            val length: Int = text.length
            val spannedText: SpannableStringBuilder = text as? SpannableStringBuilder
                ?: SpannableStringBuilder(text)

            spannedText.getSpans(0, length, kClass).forEach { span ->
                val start = spannedText.getSpanStart(span)
                val end = spannedText.getSpanEnd(span)
                val flags = spannedText.getSpanFlags(span)
                spannedText.removeSpan(span)
                spannedText.setSpan(transform(span), start, end, flags)
            }

            return spannedText
        }

        /**
         * A null list becomes a single-color list of Color.TRANSPARENT, so callers always get a
         * non-null value.
         */
        fun ColorStateList?.orEmptyColorStateList(): ColorStateList {
            return this ?: ColorStateList.valueOf(Color.TRANSPARENT)

        }

        /**
         * StateListAnimator uses the first state set that matches, so order matters. An enabled,
         * liftable, not-lifted view animates to 0; any other enabled state animates to elevation;
         * everything else, such as disabled, jumps to 0 with no duration. Putting the enabled-only
         * entry first would make it match liftable views too.
         */
        fun applyAppBarElevationAnimation(view: View, elevation: Float) {
            val duration = view.resources.getInteger(R.integer.app_bar_elevation_anim_duration)
            val stateListAnimator = StateListAnimator()

            // Stationary state when it's liftable, but not lifted
            stateListAnimator.addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    R.attr.state_liftable,
                    -R.attr.state_lifted
                ), ObjectAnimator.ofFloat(view, "elevation", 0F).setDuration(duration.toLong())
            )
            // Lifted state
            stateListAnimator.addState(
                intArrayOf(android.R.attr.state_enabled), ObjectAnimator.ofFloat(
                    view, "elevation", elevation.toFloat()
                ).setDuration(duration.toLong())
            )
            // Default state
            stateListAnimator.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(view, "elevation", 0F).setDuration(0)
            )
            view.stateListAnimator = stateListAnimator
        }

        val smallPool = Arrangement(1)
        val largePool = Arrangement(2)


        val defaultMapper = DefaultMapper(0)

        /**
         * A single shared array instance; every user sees the same contents, so it must not be
         * modified.
         */
        val STATE_LIST_ANIMATOR_ATTRS = intArrayOf(android.R.attr.stateListAnimator)

        /**
         * A zero-length array shared by all users.
         */
        val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()


        /**
         * Starts null; no helper here reads or writes these two fields, and as plain vars they
         * have no synchronization.
         */
        var primaryHolder: TextStyle2? = null

        var secondaryHolder: TextStyle2? = null
    }
}
