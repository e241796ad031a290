/*
 * Wraps a LocalDateTime for serialization through LocalDateTimeSerializer and hands ordering,
 * equality, hashing and text to the wrapped value, so two wrappers of the same date-time are
 * equal, hash alike and sort chronologically.
 */
package app.core

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateTimeSerializer::class)
class LocalDateTimeValue(val value: LocalDateTime) :
    Comparable<LocalDateTimeValue> {

    override fun compareTo(other: LocalDateTimeValue): Int {
        return this.value.compareTo(other.value)
    }
    companion object {
        init {
            // Bound values are built at class load; the instances are not kept
            LocalDateTimeValue(LocalDateTime.MIN)
            LocalDateTimeValue(LocalDateTime.MAX)
        }
    }

    override fun toString(): String {
        return value.toString()
    }

    /**
     * Only another LocalDateTimeValue can be equal; a raw LocalDateTime with the same value is
     * not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocalDateTimeValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
