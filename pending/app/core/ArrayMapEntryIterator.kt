package app.core

internal class ArrayMapEntryIterator<K, V> : MapNode<Map.Entry<K, V>?>() {
    /** Keys and values lie side by side in [buffer], so each step moves by two. */
    @Suppress("UNCHECKED_CAST")
    public override fun next(): Map.Entry<K, V> {
        val i = index
        index += 2
        // Casts are unchecked, so a mistyped element fails only where the entry is read.
        return SimpleEntry(buffer[i] as K, buffer[i + 1] as V)
    }
}
