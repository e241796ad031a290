/*
 * Small free functions for string building, hash mixing, element mapping, null-checked length,
 * casts that only throw, and locale-aware formatting.
 */
package app.core

import com.google.android.gms.internal.measurement.e0
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

// Small shared helpers: string building, hash mixing, element mapping and cast checks.

inline fun HashSet<String>.addAllToSet(first: String, a: String, b: String, c: String) {
    add(first); add(a); add(b); add(c)
}

fun appendIntChar(head: String, v: Int, wc: Char): String =
    StringBuilder(head).append(v).append(wc).toString()

fun concatStrings(a: String, b: String): String = a + b

fun appendStringChar(head: String, s: String, wc: Char): String =
    StringBuilder(head).append(s).append(wc).toString()

// --- hash mixing ---

fun hashInts3(v1: Int, v2: Int, i3: Int): Int =
    e0.p(v1) + v2 + i3

fun hashInts4(v1: Int, v2: Int, v3: Int, i4: Int): Int =
    e0.p(v1) + v2 + v3 + i4

/**
 * Adds i to the value's hash and multiplies by a, wrapping on Int overflow: hash 7, i 1 and a 31
 * give 248. The three functions below work the same way.
 */
fun hashDoubleScaled(v: Double, i: Int, a: Int): Int {
    val h = (v.hashCode() + i)
    return h * a
}

fun hashStringScaled(v: String, i: Int, a: Int): Int {
    val h = (v.hashCode() + i)
    return h * a
}

fun hashBooleanScaled(v: Boolean, i: Int, a: Int): Int {
    val h = (v.hashCode() + i)
    return h * a
}

fun hashObjectScaled(v: HashableEntry, i: Int, a: Int): Int {
    val h = (v.hashCode() + i)
    return h * a
}

// --- length after checking both arguments against null ---

fun lengthChecked(t: CharSequence?, sequenceName: String, v: ((Char) -> Any?)?, functionName: String): Int {
    // Throws if either argument is null, naming it by the matching name argument. The length is
    // returned only after both checks pass.
    Intrinsics.checkNotNullParameter(t, sequenceName)
    Intrinsics.checkNotNullParameter(v, functionName)
    return t!!.length
}

// --- casts that can only fail ---

fun Any?.throwClassCast() {
    // Throws for any receiver, null included.
    throw ClassCastException()
}

fun ExpectedNullValue?.throwIfNotNull() {
    // Only a null receiver returns normally.
    if (this != null) throw ClassCastException()
}

fun ExpectedNullHandle<*>?.throwIfNotNullHandle() {
    if (this != null) throw ClassCastException()
}

// --- apply a function to one element ---

fun mapCharAt(t: CharSequence, index: Int, function: (Char) -> Any?): Any? =
    function(t[index])

/**
 * Converts the signed byte before calling function, so a stored -1 reaches it as 255.
 */
fun mapUByteAt(a: ByteArray, index: Int, function: (UByte) -> Any?): Any? =
    function(a[index].toUByte())

fun mapUIntAt(a: IntArray, index: Int, function: (UInt) -> Any?): Any? =
    function(a[index].toUInt())

fun mapULongAt(a: LongArray, index: Int, function: (ULong) -> Any?): Any? =
    function(a[index].toULong())

fun mapUShortAt(a: ShortArray, index: Int, function: (UShort) -> Any?): Any? =
    function(a[index].toUShort())

// --- String.format ---

fun <T> formatLocale(args: Array<T>, count: Int, locale: Locale, format: String, expressionName: String): String {
    // copyOf(count) keeps the first count arguments and pads with nulls if count exceeds the array
    // size, so args of size 3 with count 2 format with two values. The result is then checked for
    // null under expressionName.
    val result = String.format(locale, format, *args.copyOf(count))
    Intrinsics.checkNotNullExpressionValue(result, expressionName)
    return result
}
