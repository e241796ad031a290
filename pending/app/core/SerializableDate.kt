/*
 * Wraps a LocalDate so it serializes through LocalDateSerializer, and takes its ordering,
 * equality, hashing and text from the wrapped date. MIN and MAX wrap the LocalDate extremes, so
 * every other date sorts between them.
 */
package app.core

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = LocalDateSerializer::class)
class SerializableDate(val date: LocalDate) : Comparable<SerializableDate> {

    override fun compareTo(other: SerializableDate): Int {
        return date.compareTo(other.date)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SerializableDate && date == other.date)
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return date.toString()
    }

    companion object {
        val MIN = SerializableDate(LocalDate.MIN)
        val MAX = SerializableDate(LocalDate.MAX)
    }
}
