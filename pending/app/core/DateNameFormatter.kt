/*
 * Formats a nullable timestamp as a date name for a locale. isFull picks the full or short
 * pattern, and the work goes to formatDateName together with a per-instance cache. equals and
 * hashCode use only name and the two patterns.
 */
package app.core

import java.util.LinkedHashMap
import java.util.Locale

public class DateNameFormatter(
    public val name: String,
    public val shortPattern: String,
    public val fullPattern: String,
) : LocalizedFormatter {
    private val cache: LinkedHashMap<String, Any> = LinkedHashMap()

    public fun format(timeMillis: Long?, locale: Locale, isFull: Boolean): String? {
        // A null timestamp returns null before any pattern or the cache is used.
        if (timeMillis == null) {
            return null
        }
        return formatDateName(
            timeMillis,
            if (isFull) {
                this.fullPattern
            } else {
                this.shortPattern
            },
            locale,
            this.cache,
        )
    }

    /**
     * The cache is left out of equality, so two formatters built from the same three strings
     * compare equal whatever each has cached.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DateNameFormatter) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.shortPattern != other.shortPattern) {
            return false
        }
        if (this.fullPattern != other.fullPattern) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = this.name.hashCode()
        result = 31 * result + this.shortPattern.hashCode()
        result = 31 * result + this.fullPattern.hashCode()
        return result
    }
}
