package app.core

import java.time.Instant

/**
 * A point in time (UTC), as the account and licence parts pass it around.
 */
class DateTime(val instant: Instant) : Comparable<DateTime> {

    fun toEpochMillis(): Long = instant.toEpochMilli()

    override fun compareTo(other: DateTime): Int = instant.compareTo(other.instant)

    override fun equals(other: Any?): Boolean = other is DateTime && instant == other.instant

    override fun hashCode(): Int = instant.hashCode()

    override fun toString(): String = "DateTime($instant)"

    companion object {
        /** The epoch; stands for "no date". */
        @JvmField
        val DEFAULT = DateTime(Instant.EPOCH)
        val Default: DateTime get() = DEFAULT
        val Empty: DateTime get() = DEFAULT

        @JvmStatic
        fun fromTimesSinceEpoch(millis: Long): DateTime = fromEpochMillis(millis)

        @JvmStatic
        fun fromEpochMillis(millis: Long): DateTime = DateTime(Instant.ofEpochMilli(millis))

        @JvmStatic
        fun fromTimestamp(seconds: Long): DateTime = DateTime(Instant.ofEpochSecond(seconds))
    }
}
