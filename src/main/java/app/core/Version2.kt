/*
 * A major.minor version, ordered by major first and by minor only when majors tie; for example,
 * 2.0 sorts after 1.9. Equality and hashing use both numbers, and toString joins them with a dot.
 */
package app.core

/**
 * Контейнер объекта версии
 */
internal class Version2(private val major: Int, val minor: Int) : Comparable<Version2> {
    override fun compareTo(other: Version2): Int {
        return major.compareTo(other.major).takeIf { it != 0 }
            ?: minor.compareTo(other.minor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version2) return false

        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        return result
    }

    override fun toString() = "$major.$minor"
}
