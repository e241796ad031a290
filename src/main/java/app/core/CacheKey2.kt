/*
 * Map key that compares key and extras by value; because extras is its own copy, later edits to
 * the caller's map leave equality and hash unchanged.
 */
package app.core

class CacheKey2(val key: String, extras: Map<String?, String>) {

    val extras = extras.toMap() // Hard copy

    override fun equals(other: Any?): Boolean {
        return this === other || (other is CacheKey2 && key == other.key && extras == other.extras)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
