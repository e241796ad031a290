package app.core

/** How account data appears in logs: emails masked, codes and bindings hidden. */

fun String.toMaskEmail(): String {
    val at = indexOf('@')
    return if (at <= 0) "***" else take(1) + "***" + substring(at)
}

fun String.toLogString(): String = if (isEmpty()) "" else "<hidden>"

fun String.toDisplayString(): String = if (isEmpty()) "" else "<hidden>"

fun String.formatToString(): String = if (isEmpty()) "" else "<hidden>"

fun String.maskValue(): String = if (isEmpty()) "" else "<hidden>"
