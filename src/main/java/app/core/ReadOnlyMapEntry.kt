package app.core

/**
 * A read-only entry of a [Map].
 */
public data class ReadOnlyMapEntry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V> {

    /**
     * Prints as MapEntry instead of the data class name, e.g. MapEntry(key=a, value=1).
     */
    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
