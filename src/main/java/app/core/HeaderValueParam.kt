package app.core

/**
 * Represents a header value parameter.
 * [name] and [value] are not trimmed.
 */
class HeaderValueParam(val name: String, val value: String) {
    /**
     * Checks if [other] is equal to [this], comparing [name] and [value] ignoring case
     */
    override fun equals(other: Any?): Boolean {
        if (other !is HeaderValueParam) return false
        return other.name.equals(name, ignoreCase = true) &&
            other.value.equals(value, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Both parts are hashed in lowercase so that case-insensitive equals still matches; the
        // sum is 32 * nameHash + valueHash.
        var result: Int = name.lowercase().hashCode()
        result += 31 * result + value.lowercase().hashCode()
        return result
    }

    override fun toString(): String {
        // escapeValue is always printed as false.
        return "HeaderValueParam(name=$name, value=$value, escapeValue=false)"
    }
}
