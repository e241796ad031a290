/*
 * Map-entry iterable built on trie-node iterator states, yielding Map.Entry values.
 */
package app.core

internal class MapEntryIterable<K, V>(tl: tl9, wls: Array<WritableTrieNodeIteratorState>) :
  r57<K, V, Map.Entry<K, V>>(
    tl,
    wls,
  )
