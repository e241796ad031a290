/*
 * Collects small top-level helpers: string concatenation through StringBuilder, integer hash
 * mixing, list access by offset, null checks that report with supplied messages, and
 * single-purpose wrappers for service loading, metrics and assertions. None keeps state of its
 * own; each works on its arguments and then returns or throws.
 */
package app.core

import com.google.android.gms.internal.measurement.zzbl
import com.google.firebase.perf.util.Timer
import java.util.Arrays
import java.util.Locale
import java.util.ServiceConfigurationError
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

// A non-null element cannot be cast to the expected type here.
fun checkNullContextElement(element: CoroutineContext.Element?) {
    if (element != null) {
        throw ClassCastException()
    }
}

// A non-null value cannot be cast to the expected type here.
fun checkNullDescriptor(target: CastTarget?) {
    if (target != null) {
        throw ClassCastException()
    }
}

fun concat3(s1: String, s2: String, s3: String): String {
    return s1 + s2 + s3
}

/**
 * Adds the value's hash to i and multiplies by i2, one step of a running hash; the Int, ULong and
 * List variants below do the same.
 */
fun hashCombineFloat(f: Float, i: Int, i2: Int): Int {
    return (f.hashCode() + i) * i2
}

/**
 * Int.hashCode is the value itself, so hashCombineInt(3, 5, 31) gives (3 + 5) * 31 = 248.
 */
fun hashCombineInt(i: Int, i2: Int, i3: Int): Int {
    return (i.hashCode() + i2) * i3
}

/**
 * For example, subtractMultiplyAdd(10, 4, 3, 2) gives (10 - 4) * 3 + 2 = 20; overflow wraps
 * without error.
 */
fun subtractMultiplyAdd(i: Int, i2: Int, i3: Int, i4: Int): Int {
    return (i - i2) * i3 + i4
}

fun hashCombineULong(l: Long, i2: Int, i3: Int): Int {
    return (l.toULong().hashCode() + i2) * i3
}

fun hashCombineList(list: List<*>, i2: Int, i3: Int): Int {
    return (list.hashCode() + i2) * i3
}

/**
 * Returns list[i2] after the preceding call, which receives i, the value's name and the list; an
 * out-of-range i2 throws IndexOutOfBoundsException.
 */
fun getListItemChecked(value: zzbl, i: Int, list: ArrayList<*>, i2: Int): Any? {
    com.google.android.gms.internal.measurement.c0.A(i, value.name, list)
    return list[i2]
}

/**
 * i counts from the end: 1 gives the last element, while 0 or a value above the size throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<*>, i: Int): Any? {
    return list[list.size - i]
}

fun concatWithInt(str: String, i2: Int, str2: String): String {
    return StringBuilder().append(str).append(i2).append(str2).toString()
}

fun concatWithInts(str: String, i: Int, str2: String, i2: Int, str3: String): String {
    return StringBuilder().append(str).append(i).append(str2).append(i2).append(str3).toString()
}

fun concatWithTwoInts(str: String, i: Int, str2: String, i2: Int): String {
    return StringBuilder().append(str).append(i).append(str2).append(i2).toString()
}

fun concatWithFragment(str: String, item: androidx.fragment.app.p, str2: String): String {
    return StringBuilder().append(str).append(item).append(str2).toString()
}

fun concat2(str: String, str2: String): String {
    return StringBuilder().append(str).append(str2).toString()
}

fun concat3Strings(str: String, str2: String, str3: String): String {
    return StringBuilder().append(str).append(str2).append(str3).toString()
}

fun concat4(str: String, str2: String, str3: String, str4: String): String {
    return StringBuilder().append(str).append(str2).append(str3).append(str4).toString()
}

fun appendAll(builder: StringBuilder, str: String, str2: String, str3: String, str4: String) {
    builder.append(str)
    builder.append(str2)
    builder.append(str3)
    builder.append(str4)
}

/**
 * The returned string includes whatever the builder already held, not just the two appended parts.
 */
fun appendTwoAndGet(builder: StringBuilder, str: String, str2: String): String {
    builder.append(str)
    builder.append(str2)
    return builder.toString()
}

/**
 * locale is only null-checked, with str as the message; the lowercasing uses locale2, and str3
 * names the result in the second check.
 */
fun toLowerCaseLocale(locale: Locale?, str: String, str2: String, locale2: Locale, str3: String): String {
    Intrinsics.checkNotNullExpressionValue(locale, str)
    val lower = str2.lowercase(locale2)
    Intrinsics.checkNotNullExpressionValue(lower, str3)
    return lower
}

fun formatString(args: Array<Any?>, count: Int, format: String, message: String): String {
    // Only the first count arguments are used; if count exceeds args.size, copyOf pads with nulls,
    // which format prints as null.
    val result = String.format(format, *Arrays.copyOf(args, count))
    Intrinsics.checkNotNullExpressionValue(result, message)
    return result
}

fun newStringBuilder(str: String): StringBuilder {
    return StringBuilder().append(str)
}

/**
 * Any list already stored under obj is replaced by the new empty one, which the caller then fills.
 */
fun putNewList(map: LinkedHashMap<Any?, Any?>, obj: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(obj, list)
    return list
}

fun loadServices(): Iterator<LoadableService> {
    try {
        // Any throwable from building the single-element iterator is rethrown as a
        // ServiceConfigurationError that keeps the cause.
        return Arrays.asList<LoadableService>(DefaultLoadableService()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

fun iterateChecked(iterable: Iterable<*>?, str: String, function: Function1<*, *>?, str2: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(iterable, str)
    Intrinsics.checkNotNullParameter(function, str2)
    return iterable!!.iterator()
}

// Rethrows a failed result before creating the reference holder.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    if (result is Result.Failure) {
        throw result.exception
    }
    return Ref.ObjectRef()
}

fun checkKeyCodes(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
    androidx.compose.ui.input.key.a.a(i)
    androidx.compose.ui.input.key.a.a(i2)
    androidx.compose.ui.input.key.a.a(i3)
    androidx.compose.ui.input.key.a.a(i4)
    androidx.compose.ui.input.key.a.a(i5)
}

fun recordTimerMetric(timer: Timer, builder: MetricBuilder, builder2: MetricBuilder) {
    // The elapsed time goes into builder, while builder2 is the one that gets reported.
    builder.setElapsed(timer.a())
    MetricReporter.report(builder2)
}

fun assertMessage(str: String, str2: String, str3: String) {
    Checks.report(str3, str + str2)
}
