package app.core

import io.ktor.util.date.Month
import kotlin.jvm.internal.Intrinsics

/**
 * Collects date-time parts; [variant] 0 treats the month as optional, any other value as required.
 */
public class GmtDateBuilder(public val variant: Int) {
    public var seconds: Int? = null
    public var minutes: Int? = null
    public var hours: Int? = null
    public var dayOfMonth: Int? = null
    public var month: Month? = null
    public var year: Int? = null

    /**
     * With variant 0 a null month passes through; otherwise a null month throws
     * UninitializedPropertyAccessException naming month.
     */
    val resolveMonth: Month?
        get() = when (variant) {
            0 -> month
            else -> {
                val current = month
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("month")
                }
                current
            }
        }

    /**
     * Creates a [GmtDateValue] from the properties in this instance.
     */
    public fun toGmtDate(): GmtDateValue = when (variant) {
        // Every part must be set. Arguments are checked left to right, so an earlier null part
        // throws NullPointerException before month is checked.
        0 -> createGmtDate(seconds!!, minutes!!, hours!!, dayOfMonth!!, month!!, year!!)
        else -> createGmtDate(seconds!!, minutes!!, hours!!, dayOfMonth!!, resolveMonth!!, year!!)
    }
}
