/*
 * Specializes a trie-based persistent hash map and its builder to CompositionLocal keys and
 * ValueHolder values so they serve as a CompositionLocalMap; the overrides only pin types and
 * delegate to the superclass. The builder returns its last built map again while the root node is
 * unchanged.
 */
package app.core

class PersistentHashMap(
  node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
  size: Int
) : PersistentHashMap2<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size), CompositionLocalMap {
  override fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)
  override fun containsValue(value: ValueHolder<Any?>): Boolean = super.containsValue(value)
  override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.get(key)
  override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> =
      super.getOrDefault(key, defaultValue)

  class Builder : PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>() {
    // Must be assigned before build, which reads it first and throws if unset.
    lateinit var persistentMap2: PersistentHashMap

    override fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: ValueHolder<Any?>): Boolean = super.containsValue(value)

    override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.get(key)

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> =
        super.getOrDefault(key, defaultValue)

    override fun remove(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.remove(key)

    fun build(): PersistentHashMap {
      var map = persistentMap2

      // the builder was modified since the last build, so a new map is needed
      if (rootNode !== map.node) {
        // A fresh ownership token detaches the builder from nodes now shared with the returned
        // map.
        ownership = MutabilityOwnership()
        map = PersistentHashMap(rootNode, size)
      }

      persistentMap2 = map
      return map
    }
  }

  companion object {
    /**
     * Shared empty map: the common empty trie node cast to these types, size 0.
     */
    val EMPTY = PersistentHashMap(TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, 0)
  }
}
