/*
 * Gathers unrelated top-level helpers: ellipsis offsets for text lines, color and attribute
 * loading from XML, directional focus geometry, atomic request counters that saturate, byte-buffer
 * and chunked packet I/O, AES key derivation and decryption, notification and entity mapping, and
 * Compose theme lookups. The focus helpers build on each other: isBestCandidateInDirection uses
 * isOverlappingInDirection and getGapInDirection. buildAesKey relies on shiftBytes and xorBytes.
 * toNotificationModel strips the "lost" and "user" id prefixes through parseLostId and
 * parseUserId, and toLostNotification and toUserNotification put them back, so ids survive a round
 * trip. The JvmField globals at the top are single process-wide instances shared by every caller.
 */
package x

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.input.internal.IndexTransformationType
import androidx.compose.foundation.text.input.internal.WedgeAffinity
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.os.bundleOf
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.platform.components.myk.auth.models.ActivationScenario
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import org.xmlpull.v1.XmlPullParser

/**
 * Mutable global flag with no synchronization; the JvmField annotation exposes it to Java as a
 * plain static field, not a getter and setter.
 */
@JvmField
var debugEnabled = false

/**
 * One lock instance shared by every caller that references it, created when this file's class is
 * initialized.
 */
@JvmField
val sharedLock = SharedLock()

/**
 * A single pool built once with argument 2 and shared by every user of this global.
 */
@JvmField
val workerPool = WorkerPool(2)

/**
 * Entry i holds 10 to the power i for i from 0 to 9, so powersOfTen[3] is 1000; 10^9 is the
 * largest power of ten that fits in an Int, whose maximum is 2147483647.
 */
@JvmField
val powersOfTen = intArrayOf(
        1,
        10,
        100,
        1000,
        10000,
        100000,
        1000000,
        10000000,
        100000000,
        1000000000
    )
    
/**
 * A single shared instance, so callers compare or reuse it rather than allocating their own.
 */
@JvmField
val nullSink = NullSink()

/**
 * Zero-length array shared in place of fresh empty arrays; with no elements there is nothing in it
 * to write.
 */
@JvmField
val emptyBytes = ByteArray(0)

/**
 * Returns a horizontal shift for an ellipsized right-to-left line whose right edge runs past the
 * layout width. A line that has no ellipsis, is not right-to-left (direction -1), or stays within
 * the width gets 0.
 */
fun getRtlEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != -1 || !(layout.width < layout.getLineRight(line))) {
        return 0.0f
    }
    val lineStart = layout.getLineStart(line)
    // Measures from the ellipsis start to the line's right edge, then adds the width of the
    // ellipsis glyph to get the width of what stays visible.
    val lineL = layout.getLineRight(line) - layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
    val w = lineL + paint.measureText("\u2026")
    val alignment = layout.getParagraphAlignment(line)
    val f3: Float
    val right: Float
    // Every branch sets right to the negative overrun. Centered text uses half of the free space
    // and all other alignments, including null, use all of it. Example: width 100, lineRight 120,
    // w 80 gives right -20; normal f3 is 20, result -40; centered f3 is 10, result -30.
    if (alignment != null) {
        when (alignment) {
            Layout.Alignment.ALIGN_CENTER -> {
                right = layout.width - layout.getLineRight(line)
                f3 = (layout.width - w) / 2.0f
            }

            else -> {
                right = layout.width - layout.getLineRight(line)
                f3 = layout.width - w
            }
        }
    } else {
        right = layout.width - layout.getLineRight(line)
        f3 = layout.width - w
    }
    return right - f3
}

/**
 * Passes 1.0 and 0.87 to chooseContentAlpha, so the result is one of those two values, depending
 * on the theme and the content color.
 */
fun getHighEmphasisAlpha(composer: androidx.compose.runtime.d): Float {
    return chooseContentAlpha(
        highContrastAlpha = 1.0f,
        normalContrastAlpha = 0.87f,
        composer = composer
    )
}

/**
 * Reads the android-namespace "tint" attribute at the fixed TypedArray index 1. Returns null when
 * the XML tag has no such attribute.
 */
fun loadTintColorStateList(
    typedArray: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?,
): ColorStateList? {
    if (!parser.hasAttribute("tint")) {
        return null
    }
    val value = TypedValue()
    typedArray.getValue(1, value)
    val type = value.type
    // A theme attribute reference still unresolved here cannot be turned into a color, so it is
    // reported by throwing instead of returning a guess.
    if (type == TypedValue.TYPE_ATTRIBUTE) {
        throw UnsupportedOperationException(
            "Failed to resolve attribute at index 1: $value",
        )
    } else if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
        val resources = typedArray.resources
        val id = typedArray.getResourceId(1, 0)
        return try {
            ColorStateListXmlParser.inflate(
                resources,
                resources.getXml(id),
                theme,
            )
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
            null
        }
    } else {
        // A plain color int becomes a state list with that single color for every state.
        return ColorStateList.valueOf(value.data)
    }
}

/**
 * Unlike loadTintColorStateList, this takes the attribute name and index from the caller and never
 * returns null. A missing attribute, a failed inflation or a null inflate result all end in a
 * value with color 0.
 */
fun loadComplexColor(
    typedArray: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?,
    attrName: String,
    index: Int,
): ComplexColorValue {
    if (parser.hasAttribute(attrName)) {
        val value = TypedValue()
        typedArray.getValue(index, value)
        val type = value.type
        // Use a plain color value directly, otherwise attempt to read it
        // as a complex color (e.g. gradient).
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ComplexColorValue(color = value.data)
        } else {
            val resources = typedArray.resources
            val resourceId = typedArray.getResourceId(index, 0)
            // Kept nullable so a failed inflation falls through to the color-0 default below
            // instead of leaving the method.
            var complexColor: ComplexColorValue? = null
            try {
                complexColor = ComplexColorValue.inflate(resources, resourceId, theme)
            } catch (e: Exception) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            }
            if (complexColor != null) {
                return complexColor
            }
        }
    }
    return ComplexColorValue(color = 0)
}

/**
 * Slices a from the smaller to the larger end of b through TextRangeUtils.min and max, so the
 * slice is valid whichever end of b comes first.
 */
val androidx.compose.ui.text.input.d.selectedText: AnnotatedText
    get() = a.subSequence(TextRangeUtils.min(b), TextRangeUtils.max(b))

/**
 * Takes up to n characters starting at the larger end of b, clamped to the text length. Example:
 * length 10, larger end 8, n 5 gives the range 8 to 10.
 */
fun androidx.compose.ui.text.input.d.getTextAfterCursor(n: Int): AnnotatedText = a.subSequence(
        TextRangeUtils.max(b),
        Math.min(TextRangeUtils.max(b) + n, a.text.length),
    )

/**
 * Takes up to n characters ending at the smaller end of b, clamped at 0. Example: smaller end 3, n
 * 5 gives the range 0 to 3.
 */
fun androidx.compose.ui.text.input.d.getTextBeforeCursor(n: Int): AnnotatedText = a.subSequence(
        Math.max(0, TextRangeUtils.min(b) - n),
        TextRangeUtils.min(b),
    )

/**
 * Offers the exception to each handler in ExceptionHandlerRegistry in turn. If a handler fails
 * with any other throwable, that failure goes to the current thread's uncaught handler and the
 * loop moves on to the next handler.
 */
fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
    // Every registered handler gets the exception; a handler that fully processed it
    // stops the chain by throwing ExceptionSuccessfullyProcessed.
    for (handler in ExceptionHandlerRegistry.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (processed: ExceptionSuccessfullyProcessed) {
            return
        } catch (t: Throwable) {
            // Use thread's handler if custom handler failed to handle exception
            val error = if (exception !== t) {
                val error = RuntimeException("Exception while trying to handle coroutine exception", t)
                error.addSuppressed(exception)
                error
            } else {
                exception
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(
                thread,
                error,
            )
        }
    }
    // Reached only when no handler threw ExceptionSuccessfullyProcessed. The coroutine context is
    // attached as a suppressed diagnostic before the thread handler receives the exception.
    try {
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (t: Throwable) {
        // Ignore it - there is nothing we can do here
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(
        thread,
        exception,
    )
}

/**
 * Looks only in the android resource namespace, so an attribute with no namespace or another
 * namespace counts as absent.
 */
fun XmlPullParser.hasAttribute(attribute: String): Boolean {
    val namespace = "http://schemas.android.com/apk/res/android"
    return getAttributeValue(namespace, attribute) != null
}

/**
 * Empty strings fail before the regex runs. matches() needs the whole string to fit the pattern,
 * not just a part of it.
 */
fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

@Suppress("NOTHING_TO_INLINE")
inline fun ActivationScenario.isChooseFromMyk(): Boolean {
    return this == ActivationScenario.ChooseFromMyk
}

/**
 * True when the candidate lies strictly further in the direction than the source. Example,
 * FOCUS_LEFT: source 100..200, candidate 20..80 gives true; candidate 50..250 gives false because
 * it reaches past the source's right edge.
 */
fun isInDirectionStrict(
    direction: Int,
    source: Rect,
    candidate: Rect,
): Boolean = when (direction) {
    FOCUS_LEFT -> (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left
    FOCUS_RIGHT -> (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right
    FOCUS_UP -> (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top
    FOCUS_DOWN -> (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom
    else -> throw IllegalArgumentException(
        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
    )
}

/**
 * Gap between the source's leading edge and the candidate's facing edge, clamped to 0 when the two
 * overlap. Example, FOCUS_LEFT: source.left 100, candidate.right 80 gives 20; for FOCUS_RIGHT and
 * FOCUS_DOWN the operands swap so the gap stays positive.
 */
fun getGapInDirection(
    direction: Int,
    source: Rect,
    candidate: Rect,
): Int {
    val leadingEdge: Int
    val trailingEdge: Int
    when (direction) {
        FOCUS_LEFT -> {
            leadingEdge = source.left
            trailingEdge = candidate.right
        }

        FOCUS_UP -> {
            leadingEdge = source.top
            trailingEdge = candidate.bottom
        }

        FOCUS_RIGHT -> {
            leadingEdge = candidate.left
            trailingEdge = source.right
        }

        FOCUS_DOWN -> {
            leadingEdge = candidate.top
            trailingEdge = source.bottom
        }

        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
    return Math.max(0, leadingEdge - trailingEdge)
}

/**
 * Distance between the centers on the axis perpendicular to the motion. Halving uses integer
 * division. Example, FOCUS_LEFT: source top 0 height 100 and candidate top 30 height 40 both
 * center at 50, so the distance is 0.
 */
fun getCenterDistanceInDirection(
    direction: Int,
    source: Rect,
    candidate: Rect,
): Int {
    return when (direction) {
        FOCUS_LEFT, FOCUS_RIGHT -> Math.abs((source.top + source.height() / 2) - (candidate.top + candidate.height() / 2))
        FOCUS_UP, FOCUS_DOWN -> Math.abs((source.left + source.width() / 2) - (candidate.left + candidate.width() / 2))
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
}

/**
 * If neither operand has a bit set at position 31 or above, both are non-negative and under 2^31,
 * so the product fits in a Long and is returned directly. Otherwise it divides the product back by
 * l1 to detect overflow and returns Long.MAX_VALUE when it overflowed. Example: 3 and 4 take the
 * fast path and give 12.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun saturatedMultiply(l1: Long, l2: Long): Long = if ((l1 or l2).ushr(31) == 0L ||
    (l1 * l2) / l1 == l2
    ) {
        l1 * l2
    } else {
        Long.MAX_VALUE
    }

/**
 * Obtains attributes from a [Resources.Theme], falling back to [Resources] if theme is null.
 */
fun Resources.obtainStyledAttributesCompat(
    theme: Resources.Theme?,
    set: AttributeSet,
    attrs: IntArray,
): TypedArray = if (theme == null) {
    obtainAttributes(set, attrs)
} else {
    // Passes 0 for both the default style attribute and the default style resource, so only the
    // AttributeSet and the theme supply values.
    theme.obtainStyledAttributes(set, attrs, 0, 0)
}

/**
 * Appends one PointerHoverIconModifierElement holding the icon, with its second argument set to
 * false, after the existing modifier chain.
 */
fun Modifier2.applyPointerHoverIcon(icon: AndroidPointerIcon): Modifier2 =
    then(PointerHoverIconModifierElement(icon, false))

@Suppress("NOTHING_TO_INLINE")
inline fun PacketInput.getChunk(size: Int): IoChunk = prepareReadHead(size)

/**
 * The identity check covers the case where the packet itself stands in as the current chunk. It
 * gives null only when the head is fully read and tailRemaining is 0. Any other chunk is handed to
 * ensureNextHead.
 */
fun PacketInput.getNextChunk(current: IoChunk): IoChunk? {
    if (current === (this as Any)) {
        return if (headPosition == headEndExclusive && tailRemaining == 0L) {
            null
        } else {
            (this as Any) as IoChunk
        }
    }
    return ensureNextHead(current)
}

/**
 * Commits the previous chunk's write with afterHeadWrite before preparing a new head. A null
 * current means this is the first chunk, so there is nothing to commit.
 */
fun PacketOutput.prepareNextChunk(size: Int, current: IoChunk?): IoChunk {
    if (current != null) {
        afterHeadWrite()
    }
    return prepareWriteHead(size)
}

/**
 * Compare-and-set loop that retries whenever another thread changed the counter in between.
 * Long.MAX_VALUE is left untouched. If the count would go negative, that is reported to
 * ErrorPlugins and 0 is stored; for example, current 5 with n 7 reports -2 and stores 0.
 */
fun decrementRequested(requested: AtomicLong, n: Long) {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return
        }
        var update = current - n
        if (update < 0) {
            ErrorPlugins.onError(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
        if (requested.compareAndSet(current, update)) {
            return
        }
    }
}

/**
 * Same loop as decrementRequested, but also leaves Long.MIN_VALUE untouched and returns the stored
 * value. If the compare-and-set fails after an underflow, the retry reports the error again.
 */
fun decrementRequestedValue(
    requested: AtomicLong,
    n: Long,
): Long {
    while (true) {
        val current = requested.get()
        if (current == Long.MIN_VALUE) {
            return Long.MIN_VALUE
        }
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }

        val update = current - n
        if (update < 0) {
            ErrorPlugins.onError(IllegalStateException("More produced than requested: $update"))
            if (requested.compareAndSet(current, 0)) {
                return 0L
            }
        } else {
            if (requested.compareAndSet(current, update)) {
                return update
            }
        }
    }
}

/**
 * Reads LocalUiKitColors three times. The header color reuses the base text color, the placeholder
 * is the secondary text color at 0.4 alpha, and the error color wraps the palette's error value.
 * Each Z call is matched by a q(false), the last one after the config is built, so adding or
 * removing a lookup means keeping both calls paired.
 */
fun createThemeColors(composer: androidx.compose.runtime.d): TextStyleConfig {
    // Each theme lookup is wrapped in its own replace group
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.Z(-997270230)
    val baseTextColor = Color2.defaultTextColor
    composerImpl.Z(-703116517)
    val secondaryColors = composerImpl.k(LocalUiKitColors) as UiKitColors
    composerImpl.q(false)
    val secondaryTextColor = secondaryColors.secondaryText
    composerImpl.Z(-703116517)
    val placeholderColors = composerImpl.k(LocalUiKitColors) as UiKitColors
    composerImpl.q(false)
    val placeholderTextColor = Color2.withAlpha(placeholderColors.secondaryText, 0.4f)
    composerImpl.Z(-703116517)
    val errorColors = composerImpl.k(LocalUiKitColors) as UiKitColors
    composerImpl.q(false)
    val config = TextStyleConfig(
        textColor = baseTextColor,
        headerTextColor = baseTextColor,
        secondaryTextColor = secondaryTextColor,
        placeholderTextColor = placeholderTextColor,
        errorTextColor = Color2(errorColors.error),
    )
    composerImpl.q(false)
    return config
}

/**
 * Casts the receiver to MykConnectionInteractorImpl, so any other implementation throws
 * ClassCastException. The second argument is always null.
 */
suspend fun AuthComponentProvider.runAuthSuspend(params: AuthParams): Any? {
    return (this as MykConnectionInteractorImpl).signInByUisToken(params, null)
}

/**
 * Works on a duplicate, so the receiver's position and limit stay as they were. The slice shares
 * content with the receiver and runs from 0 to length. Example: start 4, length 10 covers receiver
 * bytes 4 through 13.
 */
fun ByteBuffer.sliceBuffer(start: Int, length: Int): ByteBuffer {
    val result = duplicate()
    result.position(start)
    result.limit(start + length)
    return result.slice()
}

/**
 * Builds a digit chain for one numeric field. The minimum width defaults to 1, the maximum is
 * unbounded when null, and each gains one when isNeg so the sign counts. If the minimum already
 * reaches min(maxInt, roundTo), one segment is enough; otherwise shorter numbers are padded with
 * spaces up to that width.
 */
fun createNumericFormat(
    minDecimals: Int?,
    maxDecimals: Int?,
    roundTo: Int?,
    accessor: FieldAssigner,
    op: String,
    isNeg: Boolean
): OperationChain {
    val minInt = (minDecimals ?: 1) + (if (isNeg) 1 else 0)
    val maxInt = maxDecimals?.plus(if (isNeg) 1 else 0) ?: Int.MAX_VALUE
    val roundToInt = roundTo ?: 0
    val min = Math.min(maxInt, roundToInt)
    return when {
        minInt >= min -> createFormatSegment(isNeg, accessor, op, minInt, maxInt)
        else -> {
            // Each loop pass pairs a segment of exactly i+1 digits with a space followed by the
            // previous chain. Example: minInt 1, min 3 gives three digits, or a space then two
            // digits, or two spaces then one digit, so the field always spans three characters.
            var result = createFormatSegment(isNeg, accessor, op, minInt, minInt)
            for (i in minInt until min) {
                result = OperationChain(emptyList(), listOf(
                    createFormatSegment(isNeg, accessor, op, i + 1, i + 1),
                    OperationChains.concat(listOf(
                        OperationChain(listOf(kotlinx.datetime.internal.format.parser.b(" ")), emptyList()),
                        result
                    ))
                ))
            }
            when {
                // When roundTo exceeds the maximum width, extra spaces fill the difference. When
                // it is smaller, a segment of roundTo+1 to maxInt digits is offered next to the
                // padded chain. Example: roundTo 3, maxInt 4 adds a 4-digit segment.
                roundToInt > maxInt -> {
                    OperationChains.concat(listOf(
                        OperationChain(listOf(kotlinx.datetime.internal.format.parser.b(" ".repeat(roundToInt - maxInt))), emptyList()),
                        result
                    ))
                }
                roundToInt == maxInt -> result
                else -> OperationChain(emptyList(), listOf(
                    createFormatSegment(isNeg, accessor, op, roundToInt + 1, maxInt),
                    result
                ))
            }
        }
    }
}

/**
 * Uses the converter that FontScaleConverters provides for this font scale and falls back to a
 * linear converter when none exists. Density and font scale come from the same Resources.
 */
fun createDensityScale(context: Context): DensityWithConverter {
    val fontScale = context.resources.configuration.fontScale
    val fontScaleConverter = FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
    return DensityWithConverter(
        density = context.resources.displayMetrics.density,
        fontScale = fontScale,
        fontScaleConverter = fontScaleConverter,
    )
}

/**
 * With isNeg, a literal "-" comes first and both digit bounds drop by one, because the widths
 * include the sign. check() needs at least one digit to remain and throws IllegalStateException
 * otherwise. Example: isNeg with widths 3..5 gives "-" and then 2 to 4 digits.
 */
fun createFormatSegment(isNeg: Boolean, accessor: FieldAssigner, op: String, minDigits: Int, maxDigits: Int): OperationChain {
    val dropNeg = if (isNeg) 1 else 0
    check(maxDigits >= dropNeg + 1)
    return OperationChain(buildList {
        if (isNeg) add(kotlinx.datetime.internal.format.parser.b("-"))
        add(kotlinx.datetime.internal.format.parser.a(listOf(
            DigitsConsumer(
                minDigits - dropNeg,
                maxDigits - dropNeg,
                accessor,
                op,
                isNeg
            )
        )))
    }, listOf())
}

/**
 * The first float's bits go in the high 32 bits and the second's in the low 32. The mask stops a
 * negative second value from spreading its sign-extended ones across the high half.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()

    return v1.shl(32) or (v2 and 0xFFFFFFFFL)
}

fun resolveTypeface(
    style: Int,
    baseTypeface: Any?,
    baseFont: FontLoader,
    baseFontWeight: TextWeight,
    baseFontStyle: Int
): Any? {
    // Anything that is not a Typeface is returned unchanged, with no synthesis.
    if (baseTypeface !is Typeface) return baseTypeface

    // Weight is only synthesized when bold-or-heavier is requested for a lighter font
    val synthesizeAll = FontSynthesisFlags.isSame(style, 1)
    // The weight bump needs style flag 1 or 2, a base font weight that differs from the requested
    // one, a requested weight of bold or more, and a base font lighter than bold.
    val shouldBumpWeight = if ((synthesizeAll || FontSynthesisFlags.isSame(style, 2)) && baseFont.weight() != baseFontWeight) {
        val boldWeight = TextWeight.bold
        baseFontWeight.compareTo(boldWeight) >= 0 && baseFont.weight().value < boldWeight.value
    } else {
        false
    }

    // The style bump needs style flag 1 or 3 and a requested style that differs from the base
    // font's style.
    val shouldBump = (FontSynthesisFlags.isSame(style, 1) || FontSynthesisFlags.isSame(style, 3)) &&
        !FontStyleFlags.isSame(baseFontStyle, baseFont.style())

    if (!shouldBump && !shouldBumpWeight) return baseTypeface

    // Each bumped attribute takes the requested value and the other keeps the base font's value,
    // so a new Typeface is created only for what needs synthesizing.
    val finalWeight = if (shouldBumpWeight) baseFontWeight.value else baseFont.weight().value

    val finalStyle = if (shouldBump) {
        FontStyleFlags.isSame(baseFontStyle, 1)
    } else {
        FontStyleFlags.isSame(baseFont.style(), 1)
    }

    return TypefaceFactory.instance.create(baseTypeface, finalWeight, finalStyle)
}

fun createEmpty(): ValueHolder = ValueHolder(null)

/**
 * Starting from ModifierRoot.instance, the focus requester and onFocus are applied first. The
 * result is then passed as the base modifier to the final call along with the interaction source
 * and enabled.
 */
fun createFocusableModifier(
    enabled: Boolean,
    focusRequester: androidx.compose.ui.focus.e,
    interactionSource: InteractionTracker,
    onFocus: (Any?) -> Unit
): Modifier2 {
    val focusableWithFocus = androidx.compose.ui.focus.a.k(
        androidx.compose.ui.focus.a.e(ModifierRoot.instance, focusRequester),
        onFocus
    )

    return androidx.compose.foundation.k.a(
        interactionSource,
        focusableWithFocus,
        enabled
    )
}

/**
 * Requires all three hex parts to have length keyLength*2, two hex characters per byte, so each
 * decodes to keyLength bytes and xorBytes gets arrays of equal size. The salt's length is not
 * checked, and a negative iteration count is rejected.
 */
fun buildAesKey(config: KeyMaterial?): SecretKeySpec {
    if (config == null || TextUtils.isEmpty(config.part1) ||
        TextUtils.isEmpty(config.part2) ||
        TextUtils.isEmpty(config.part3) ||
        TextUtils.isEmpty(config.salt) ||
        config.part1.length != config.part2?.length || config.part2?.length != config.part3?.length || config.part3?.length != config.keyLength * 2 ||
        config.iterationCount < 0 ||
        TextUtils.isEmpty(config.algorithm)
    ) {
        throw IllegalArgumentException("invalid data for generating the key.")
    }
    Log.d("AGC_Keys", "build aes key, iterationCount:" + config.iterationCount)
    val secret = HexCodec.decode(config.part1)
    val appIv = HexCodec.decode(config.part2!!)
    val userIv = HexCodec.decode(config.part3!!)
    val salt = HexCodec.decode(config.salt!!)

    // shiftBytes changes arrays in place. part1 is shifted left 4 bits per byte and XORed with
    // part2; that result is shifted right 6 bits and XORed with part3. The hex string of the
    // outcome is the password.
    shiftBytes(secret, -4)
    val xor1 = xorBytes(secret, appIv)
    shiftBytes(xor1, 6)
    val xor2 = xorBytes(xor1, userIv)
    val password = HexCodec.encode(xor2).toCharArray()
    // PBKDF input: the derived password, the decoded salt, the configured iteration count, and a
    // key size in bits of keyLength*8.
    val pbeKeySpec = PBEKeySpec(password, salt, config.iterationCount, config.keyLength * 8)
    val secretKey = SecretKeyFactory.getInstance(config.algorithm!!).generateSecret(pbeKeySpec)
    // The value from Log.d is ignored; the result is the derived key bytes wrapped as an AES key
    // spec.
    return Log.d("AGC_Keys", "build aes key end").let { SecretKeySpec(secretKey.encoded, "AES") }
}

/**
 * Changes each byte in place: a negative n shifts left by -n and a positive n shifts right by n.
 * toInt sign-extends first, so right shifts bring in ones for negative bytes. Example: 0x81
 * shifted right by 6 gives 0xFE, and shifted left by 4 gives 0x10.
 */
fun shiftBytes(bytes: ByteArray, n: Int) {
    for (i in bytes.indices) {
        bytes[i] = if (n < 0) {
            (bytes[i].toInt() shl -n).toByte()
        } else {
            (bytes[i].toInt() shr n).toByte()
        }
    }
}

/**
 * Shared metadata stores the type's value and the date as epoch milliseconds. A null id, a missing
 * prefix or a non-numeric suffix is stored as 0. The when has no else branch, so another receiver
 * subtype would need its own branch here.
 */
fun NotificationItem.toNotificationModel(): NotificationRecord {
    val metadata = NotificationMetadata(
        headerText = headerText,
        type = type.value,
        date = date.time,
        isRead = isRead,
    )
    return when (this) {
        is LostPetNotification ->
            LostPetNotificationEntity(
                startChatId = id?.parseLostId() ?: 0L,
                metadata = metadata,
                adId = adId,
            )

        is UserPetNotificationRawData ->
            UserPetNotificationEntity(
                entityId = id?.parseUserId() ?: 0L,
                metadata = metadata,
                petId = petId,
            )
    }
}

/**
 * "lost42" gives 42. "lost" alone, "lostx" or a string without the prefix gives null.
 */
fun String.parseLostId(): Long? {
    return if (startsWith("lost")) {
        this.removePrefix("lost").toLongOrNull()
    } else {
        null
    }
}

/**
 * Expects byte 0 to be skipped, bytes 1 to 16 to hold the IV and the rest to be ciphertext.
 * Example: 49 input bytes give a 16-byte IV and 32 ciphertext bytes starting at offset 17. Input
 * shorter than 17 bytes makes copyOfRange throw.
 */
fun decryptAes(key: SecretKey?, data: ByteArray): ByteArray {
    if (key == null) {
        throw NullPointerException("key or cipherText must not be null." as String)
    } else {
        // The IV is stored in bytes 1..16, the cipher text follows it
        val ivBytes = data.copyOfRange(1, 17)
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
        }.let {
            return it.doFinal(data, ivBytes.size + 1, data.size - ivBytes.size - 1)
        }
    }
}

/**
 * Gives null when the stored type value matches no NotificationType entry. The id is rebuilt with
 * the "lost" prefix so that parseLostId can read it back.
 */
fun LostPetNotificationEntity.toLostNotification(): LostPetNotification? {
    return NotificationType
        .entries
        .find { it.value == metadata.type }
        ?.let { notificationType ->
            LostPetNotification(
                id = "lost$startChatId",
                headerText = metadata.headerText,
                type = notificationType,
                date = Date(metadata.date),
                isRead = metadata.isRead,
                adId = adId,
            )
        }
}

/**
 * Returns a new array and leaves both inputs untouched. Arrays of different lengths throw
 * IllegalArgumentException.
 */
fun xorBytes(bytes1: ByteArray, bytes2: ByteArray): ByteArray {
    if (bytes1.size != bytes2.size) {
        throw IllegalArgumentException("left and right must be the same length." as String)
    } else {
        val result = ByteArray(bytes1.size)
        for (i in bytes1.indices) {
            result[i] = (bytes1[i].toInt() xor bytes2[i].toInt()).toByte()
        }
        return result
    }
}

/**
 * Mirrors toLostNotification with the "user" prefix, which parseUserId strips again.
 */
fun UserPetNotificationEntity.toUserNotification(): UserPetNotificationRawData? {
    return NotificationType
        .entries
        .find { it.value == metadata.type }
        ?.let { notificationType ->
            UserPetNotificationRawData(
                id = "user$entityId",
                headerText = metadata.headerText,
                type = notificationType,
                date = Date(metadata.date),
                isRead = metadata.isRead,
                petId = petId,
            )
        }
}

/**
 * Rounds each coordinate of the position from androidx.compose.ui.layout.d.q to the nearest pixel
 * and lays the view out there at its measured width and height.
 */
fun androidx.compose.ui.viewinterop.c.layoutAndroidViewChild(e: androidx.compose.ui.node.i) {
    val relative = androidx.compose.ui.layout.d.q(e.z.b)
    val x = Math.round(SizeUtil.x(relative))
    val y = Math.round(SizeUtil.y(relative))
    layout(x, y, x + measuredWidth, y + measuredHeight)
}

/**
 * Recomputes fillment state of pet fields
 * Provides its description as a [String] in a [Bundle] under the "pet_profile_fillment_state" key
 */
fun Pet.buildPetProfileBundle(): Bundle {
    // The string always starts with "name", and each field that is set adds a comma-separated
    // token. breed counts if breedFdg is non-zero or breedName is set. Example: only kind and
    // gender set gives "name,kind,gender".
    val missingFields = StringBuilder("name")
    if (kind != null) {
        missingFields.append(",kind")
    }
    if (breedFdg != 0 ||
        breedName != null) {
        missingFields.append(",breed")
    }
    if (traits != null) {
        missingFields.append(",traits")
    }
    if (tattooId != null) {
        missingFields.append(",tattoo")
    }
    if (chipId != null) {
        missingFields.append(",chip")
    }
    if (reward != null) {
        missingFields.append(",reward")
    }
    if (gender != null) {
        missingFields.append(",gender")
    }

    return bundleOf(
        "pet_profile_fillment_state" to missingFields.toString()
    )
}

/**
 * Returns the value from before the add, as getAndAdd does. Example: 10 plus 5 stores 15 and
 * returns 10. Long.MAX_VALUE stays as it is, and sums that would wrap are clamped by saturatedAdd.
 */
fun getAndAddSaturated(requested: AtomicLong, n: Long): Long {
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        val update = saturatedAdd(current, n)
        if (requested.compareAndSet(current, update)) {
            return current
        }
    }
}

fun Long.toLongRange(): FloatQuad {
    return ComponentFactory2.create(0L, this)
}

/**
 * Same loop as getAndAddSaturated, but Long.MIN_VALUE is also returned untouched, so both extremes
 * stay fixed.
 */
fun addSaturatedWithSentinels(
    requested: AtomicLong,
    n: Long,
): Long {
    while (true) {
        val current = requested.get()
        if (current == Long.MIN_VALUE) {
            return Long.MIN_VALUE
        }
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        val update = saturatedAdd(current, n)
        if (requested.compareAndSet(current, update)) {
            return current
        }
    }
}

/**
 * Formats the given license id value as `LicenseId(value=...)`.
 */
fun formatLicenseId(value: String): String {
    return "LicenseId(value=$value)"
}

/**
 * Addition function with a saturated result of [Long.MAX_VALUE].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun saturatedAdd(a: Long, b: Long): Long {
    // A sum that wraps to negative becomes Long.MAX_VALUE; for example, Long.MAX_VALUE - 1 plus 5
    // gives Long.MAX_VALUE.
    val result = a + b
    return if (result < 0L) Long.MAX_VALUE else result
}

/**
 * "user7" gives 7. Any other prefix, or a non-numeric suffix, gives null.
 */
fun String.parseUserId(): Long? {
    return if (startsWith("user")) {
        this.removePrefix("user").toLongOrNull()
    } else {
        null
    }
}

/**
 * Compares exact runtime classes, so an instance of a subclass does not match its superclass.
 */
fun Any.isSameClass(obj: Any): Boolean {
    return javaClass == obj.javaClass
}

/**
 * Gets the string through the Context from the composition local, then passes it through
 * customizeString with the same Resources. The Z call is paired with the q(false) before the
 * return.
 */
fun getCustomizedString(id: Int, composer: androidx.compose.runtime.d): String {
    val composerImpl = composer as androidx.compose.runtime.e
    composerImpl.Z(-766482085)
    val resources = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
    val customized = customizeString(resources.getString(id), resources)
    composerImpl.q(false)
    return customized
}

/**
 * FindNearbyMode maps to Owner, which carries only the isNotifiable flag. VolunteerModeSelection
 * maps to Volunteer with its species ids and day minutes copied across.
 */
fun SearchModeSelection.toRequestModel(): SearchMode {
    return when (this) {
        is FindNearbyMode -> {
            Owner(this.isNotifiable)
        }
        is VolunteerModeSelection -> {
            Volunteer(
                listOfSpeciesIds = this.listOfSpeciesIds,
                dayMinutes = this.dayMinutes
            )
        }
    }
}

fun io.ktor.client.call.a.createHttpCallWrapper(
    requestData: ContentChannel
): DelegatedClientCall {
    // The call object is created first because both the request and the response wrappers take it
    // as their owner. The response replaces the content of the origin from e() with requestData.
    val call = DelegatedClientCall(this.a)
    call.request = DelegatingHttpCall(call, this.d())

    val origin = this.e()
    call.response = ContentReplacingResponse(call, requestData, origin)
    return call
}

/**
 * Returns whether [dest] beats [best] as the next focus target when moving in [direction]
 * from [source].
 */
fun isBestCandidateInDirection(
    direction: Int,
    source: Rect,
    dest: Rect,
    best: Rect,
): Boolean {
    val isDestInDirection = isOverlappingInDirection(direction, source, dest)
    val isBestInDirection = isOverlappingInDirection(direction, source, best)

    // dest can only win when it overlaps the source on the perpendicular axis and best does not.
    if (isBestInDirection || !isDestInDirection) {
        return false
    }

    // If best is not fully beyond the source's leading edge, it is a poor choice and the
    // overlapping dest wins.
    if (when (direction) {
            FOCUS_LEFT -> source.left < best.right
            FOCUS_RIGHT -> source.right > best.left
            FOCUS_UP -> source.top < best.bottom
            FOCUS_DOWN -> source.bottom > best.top
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    ) {
        return true
    }

    // For horizontal moves, overlap alone is enough at this point.
    if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
        return true
    }

    // For vertical moves, dest wins only when its gap is smaller than the distance best reaches
    // past the source, at least 1. Example, FOCUS_UP: source.top 100, best.top 40, dest gap 30
    // gives 30 < 60, so true.
    val dDestGap = getGapInDirection(direction, source, dest)

    val bestOverlapFraction =
        Math.max(
            1,
            when (direction) {
                FOCUS_LEFT -> source.left - best.left
                FOCUS_RIGHT -> best.right - source.right
                FOCUS_UP -> source.top - best.top
                FOCUS_DOWN -> best.bottom - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            },
        )
    return dDestGap < bestOverlapFraction
}

/**
 * Copies all remaining bytes of bb into the output one chunk at a time, and bb's position ends at
 * its limit. Example: 10 bytes and 4 free in the chunk copies 4, then moves to a new chunk.
 */
fun ChannelPacketOutput.writeToChannel(bb: ByteBuffer) {
    val limit = bb.limit()
    var current = prepareNextChunk(1, null)
    try {
        while (true) {
            val bytesToCopy = Math.min(bb.remaining(), current.limit - current.writePosition)
            // Narrowing the limit makes writeFully copy only what fits in the chunk's free space.
            // The original limit is restored right after so the loop can see what remains.
            bb.limit(bb.position() + bytesToCopy)
            ChunkWrites.writeFully(current, bb)
            bb.limit(limit)
            if (!bb.hasRemaining()) {
                break
            }
            current = prepareNextChunk(1, current)
        }
    } finally {
        // Runs even when a write throws, so the last chunk written to is always committed.
        afterHeadWrite()
    }
}

/**
 * The bounds are inclusive, so edges that merely touch count as overlap. Example, FOCUS_LEFT:
 * source spanning 0..100 vertically and dest spanning 100..150 overlap.
 */
fun isOverlappingInDirection(
    direction: Int,
    source: Rect,
    dest: Rect,
): Boolean {
    return when (direction) {
        FOCUS_LEFT, FOCUS_RIGHT ->
            dest.bottom >= source.top && dest.top <= source.bottom

        FOCUS_UP, FOCUS_DOWN ->
            dest.right >= source.left && dest.left <= source.right

        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
        )
    }
}

/**
 * Moves [index] to the following (or preceding) break in [text], taking the text
 * transformation and the selection wedge affinity into account.
 */
fun adjustOffsetForTransform(
    text: String,
    index: Int,
    isOffsetMapping: Boolean,
    value: androidx.compose.foundation.text.input.internal.o,
): Int {
    val compositionStart =
        if (isOffsetMapping) {
            EmptyCheck.findFollowingBreak(index, text)
        } else {
            EmptyCheck.findPrecedingBreak(index, text)
        }

    // -1 from the break finders means there is no break in that direction, so the index stays as
    // it was.
    if (compositionStart == -1) return index

    val mappingCalculator = (value.d?.value as TransformedTextValue?)?.mappingCalculator
    val mapping = if (mappingCalculator != null) {
        mappingCalculator.map(compositionStart, false)
    } else {
        TextRanges.pack(compositionStart, compositionStart)
    }
    // The transformation is the same mappingCalculator read again. Without one, the mapping is
    // used as is.
    val transformation = (value.d?.value as TransformedTextValue?)?.mappingCalculator
    val wedgeAffinity = value.e
    val adjustedMapping = if (transformation != null) {
        TransformedRangeMapper.mapToTransformed(
            mapping,
            transformation,
            (wedgeAffinity as SnapshotStateValue).value as WedgeAffinityHolder,
        )
    } else {
        mapping
    }

    // The range is classified by whether it is collapsed before and after mapping: both collapsed
    // means untransformed, neither means replacement, only before means insertion, only after
    // means deletion.
    val transformationType = if (TextRangeUtils.collapsed(mapping) && TextRangeUtils.collapsed(adjustedMapping)) {
        IndexTransformationType.Untransformed
    } else if (!TextRangeUtils.collapsed(mapping) && !TextRangeUtils.collapsed(adjustedMapping)) {
        IndexTransformationType.Replacement
    } else if (TextRangeUtils.collapsed(mapping) && !TextRangeUtils.collapsed(adjustedMapping)) {
        IndexTransformationType.Insertion
    } else {
        IndexTransformationType.Deletion
    }

    return when (transformationType) {
        IndexTransformationType.Untransformed -> compositionStart
        IndexTransformationType.Deletion -> compositionStart
        // A replacement range is jumped over entirely: the low 32 bits when moving forward, the
        // high 32 bits when moving backward.
        IndexTransformationType.Replacement -> {
            if (isOffsetMapping) (adjustedMapping and 0xffffffffL).toInt() else (adjustedMapping shr 32).toInt()
        }

        // For inserted text, this both stores a wedge affinity in value.e and returns either the
        // break or the original index, so calling it changes shared state.
        IndexTransformationType.Insertion -> {
            if (isOffsetMapping) {
                if (compositionStart == (adjustedMapping shr 32).toInt()) {
                    (wedgeAffinity as SnapshotStateValue).value = WedgeAffinityHolder(WedgeAffinity.Start)
                    compositionStart
                } else {
                    (wedgeAffinity as SnapshotStateValue).value = WedgeAffinityHolder(WedgeAffinity.End)
                    index
                }
            } else {
                if (compositionStart == (adjustedMapping and 0xffffffffL).toInt()) {
                    (wedgeAffinity as SnapshotStateValue).value = WedgeAffinityHolder(WedgeAffinity.End)
                    compositionStart
                } else {
                    (wedgeAffinity as SnapshotStateValue).value = WedgeAffinityHolder(WedgeAffinity.Start)
                    index
                }
            }
        }
    }
}

/**
 * Returns a SliderColorSet. The alphas apply in sequence: inactive track is the active track at
 * 0.24, disabled active track is onSurface at 0.32, disabled inactive track is that at 0.12, and
 * ticks use 0.54 with disabled ticks at 0.12.
 */
fun createButtonColors(composer: androidx.compose.runtime.d): SliderColorSet {
    val localColors = androidx.compose.material.u.a
    val composerImpl = composer as androidx.compose.runtime.e
    val thumbColor = (composerImpl.k(localColors) as ThemePalette).primary()
    val onSurface = (composerImpl.k(localColors) as ThemePalette).onSurface()
    val contentColor = (composerImpl.k(androidx.compose.material.c0.a) as Color2).value
    // The luminance result is not used; the disabled alpha is 0.38f either way
    if ((composerImpl.k(localColors) as ThemePalette).isLight()) {
        androidx.compose.ui.graphics.b.v(contentColor)
    } else {
        androidx.compose.ui.graphics.b.v(contentColor)
    }
    // onSurface at 0.38 is passed together with the surface color to b.q to get the disabled thumb
    // color.
    val disabledThumbColor = androidx.compose.ui.graphics.b.q(
        Color2.withAlpha(onSurface, 0.38f),
        (composerImpl.k(localColors) as ThemePalette).surface()
    )
    val activeTrackColor = (composerImpl.k(localColors) as ThemePalette).primary()
    val inactiveTrackColor = Color2.withAlpha(activeTrackColor, 0.24f)
    val disabledActiveTrackColor = Color2.withAlpha((composerImpl.k(localColors) as ThemePalette).onSurface(), 0.32f)
    val disabledInactiveTrackColor = Color2.withAlpha(disabledActiveTrackColor, 0.12f)
    val activeTickColor = Color2.withAlpha(androidx.compose.material.u.b(activeTrackColor, composer), 0.54f)
    val inactiveTickColor = Color2.withAlpha(activeTrackColor, 0.54f)
    val disabledActiveTickColor = Color2.withAlpha(activeTickColor, 0.12f)
    val disabledInactiveTickColor = Color2.withAlpha(disabledInactiveTrackColor, 0.12f)
    return SliderColorSet(
        thumbColor,
        disabledThumbColor,
        activeTrackColor,
        inactiveTrackColor,
        disabledActiveTrackColor,
        disabledInactiveTrackColor,
        activeTickColor,
        inactiveTickColor,
        disabledActiveTickColor,
        disabledInactiveTickColor
    )
}

fun chooseContentAlpha(
    highContrastAlpha: Float,
    normalContrastAlpha: Float,
    composer: androidx.compose.runtime.d,
): Float {
    val composerImpl = composer as androidx.compose.runtime.e
    val brandContentColor = (composerImpl.k(androidx.compose.material.c0.a) as Color2).value
    // In a light theme, high contrast means b.v of the content color is above 0.5; in a dark theme
    // it means below 0.5. The boolean picks which alpha is returned.
    val contrastContentColor = when {
        (composerImpl.k(androidx.compose.material.u.a) as ThemePalette).isLight() -> androidx.compose.ui.graphics.b.v(brandContentColor) > 0.5f
        else -> androidx.compose.ui.graphics.b.v(brandContentColor) < 0.5f
    }
    val contentAlpha = when {
        contrastContentColor -> highContrastAlpha
        else -> normalContrastAlpha
    }
    return contentAlpha
}

/**
 * Nothing to do when the packet itself is the current chunk. A fully read chunk goes to
 * ensureNextHead. A chunk with unread bytes either just records headPosition, when its end gap is
 * large enough, or goes through the move below.
 */
fun PacketInput.recycleChunk(current: IoChunk) {
    if (current === (this as Any)) {
        return
    }

    val writePosition = current.writePosition
    val readPosition = current.readPosition
    if (writePosition > readPosition) {
        if (current.capacity - current.limit < 8) {
            // The end gap is smaller than the 8 reserved bytes: move the overrun into the next chunk
            val next = current.nextChunk()
            if (next == null) {
                fixGapAfterReadFallback(current)
            } else {
                val size = current.writePosition - current.readPosition
                val limit = current.limit
                val capacity = current.capacity
                // Moves at most enough bytes to refill the end gap to 8. Example: capacity 100,
                // limit 96, 10 unread gives copySize min(10, 4) = 4. If next has a start gap under
                // 4 bytes, the fallback runs instead.
                val copySize = Math.min(size, 8 - (capacity - limit))
                if (next.startGap < copySize) {
                    fixGapAfterReadFallback(current)
                } else {
                    next.releaseStartGap(next.readPosition - copySize)
                    // If bytes are left after the move, current stays head with its limit raised
                    // to capacity. Otherwise next becomes head and current is unlinked and
                    // returned to the pool.
                    if (size > copySize) {
                        current.limit = capacity
                        headEndExclusive = current.writePosition
                        updateTailRemaining(tailRemaining + copySize)
                    } else {
                        updateHead(next)
                        updateTailRemaining(tailRemaining - (next.writePosition - next.readPosition - copySize))
                        current.cleanNext()
                        current.release(pool)
                    }
                }
            }
        } else {
            headPosition = readPosition
        }
    } else {
        ensureNextHead(current)
    }
}

/**
 * Copies destination.remaining() bytes from source, taking maxBytesToCopy as the absolute start
 * index in source and ignoring source's position. Source's own position is untouched, and
 * destination advances by the count copied.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun copyBufferTo(source: ByteBuffer, destination: ByteBuffer, maxBytesToCopy: Int) {
    val bytesToCopy = destination.remaining()
    // The direct arraycopy path needs both buffers to have writable backing arrays. Otherwise a
    // duplicate of source, limited to the window, is bulk-put.
    if (source.hasArray() && !source.isReadOnly &&
        destination.hasArray() && !destination.isReadOnly
    ) {
        val dstPosition = destination.position()
        System.arraycopy(
            source.array(), source.arrayOffset() + maxBytesToCopy,
            destination.array(), destination.arrayOffset() + dstPosition, bytesToCopy,
        )
        destination.position(dstPosition + bytesToCopy)
    } else {
        val buffer = source.duplicate()
        buffer.limit(maxBytesToCopy + bytesToCopy)
        buffer.position(maxBytesToCopy)
        destination.put(buffer)
    }
}

/**
 * Both paths consume everything remaining in readableBuffer and write it starting at offset in
 * writeableBuffer. The slice path leaves writeableBuffer's own position unchanged.
 */
fun writeBufferTo(readableBuffer: ByteBuffer, writeableBuffer: ByteBuffer, offset: Int) {
    if (readableBuffer.hasArray() && !readableBuffer.isReadOnly) {
        val array = readableBuffer.array()
        val arrayOffset = readableBuffer.arrayOffset()
        val startPosition = readableBuffer.position() + arrayOffset
        val length = readableBuffer.remaining()
        val wrapped =
            ByteBuffer.wrap(array, startPosition, length)
                .slice()
                .order(ByteOrder.BIG_ENDIAN)
        val dst = writeableBuffer
        ByteBufferMemory.copyBytes(wrapped, dst, 0, length, offset)
        // The array path reads through a wrapper, so the source's position is moved to its limit
        // here to mark those bytes consumed.
        readableBuffer.position(readableBuffer.limit())
        return
    }
    val slice = writeableBuffer.sliceBuffer(offset, readableBuffer.remaining())
    slice.put(readableBuffer)
}

fun getDimensionDp(dimens: Int, composer: androidx.compose.runtime.d): Float {
    val composerImpl = composer as androidx.compose.runtime.e
    val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
    val density = composerImpl.k(androidx.compose.ui.platform.n.f) as ScreenDensity
    // getDimension gives pixels, and dividing by density gives dp. Example: 48 px at density 2
    // gives 24.
    val pixels = context.resources.getDimension(dimens)
    return pixels / density.density()
}


fun androidx.fragment.app.p.findNavController(): androidx.navigation.d {
    var findFragment: androidx.fragment.app.p? = this
    // Walks up the fragment tree. At each level it checks the fragment itself, then A on its
    // parent fragment manager, then moves on to the parent fragment.
    while (findFragment != null) {
        if (findFragment is AppNavHostFragment) {
            return findFragment.navController as androidx.navigation.d
        }
        val primaryNavFragment = findFragment.parentFragmentManager.A
        if (primaryNavFragment is AppNavHostFragment) {
            return primaryNavFragment.navController as androidx.navigation.d
        }
        findFragment = findFragment.parentFragment
    }

    // Try looking for one associated with the view instead, if applicable
    val view = view
    if (view != null) {
        return androidx.navigation.f.a(view)
    }

    // Try looking for one associated with the Dialog instead.
    val dialogFragment = this as? androidx.fragment.app.k
    val decorView = dialogFragment?.dialog?.window?.decorView

    // Otherwise, this isn't a valid fragment calling this method
    if (decorView == null) {
        throw IllegalStateException("Fragment $this does not have a NavController set")
    }
    return androidx.navigation.f.a(decorView)
}

fun sizeCenter(packedSize: Long): Long {
    // 9205357640488583168L packs two NaN halves, the unspecified size
    if (packedSize == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }

    // Each half of the packed value holds one float dimension, and each is halved. Example: 200 by
    // 100 gives 100 by 50.
    val halfWidth = Float.fromBits((packedSize shr 32).toInt()) / 2f
    val halfHeight = Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2f

    return EmptyCheck.pack(halfWidth, halfHeight)
}

fun getLtrEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
    val left = layout.getLineLeft(line)
    // Only a line that starts left of 0 needs an offset
    if (layout.getEllipsisCount(line) <= 0 ||
        layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT ||
        !(left < 0.0f)) {
        return 0.0f
    }

    val lineStart = layout.getLineStart(line)
    val lineL = layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line)) - left
    val w = lineL + paint.measureText("\u2026")
    // Adds the overrun past the left edge to the free space, all of it, or half when the text is
    // centered. Example: width 100, left -20, visible width 80 gives 40, or 30 when centered.
    return when (layout.getParagraphAlignment(line)) {
        Layout.Alignment.ALIGN_CENTER -> Math.abs(left) + (layout.width - w) / 2
        else -> Math.abs(left) + (layout.width - w)
    }
}
