/*
 * Mutable map whose entries live in a trie rooted at b. Each write replaces the root with what the
 * node call returns, and the builder passes itself to that call. Size lives in e and changes only
 * through a(), which also bumps d.
 */
package app.core

internal abstract class PersistentHashMapBuilder<K, V> : AbstractMutableMap<K, V>() {
	var a: BuilderOwner? = null

	lateinit var b: TrieNode<K, V>

	/**
	 * Cleared before put and remove(key) and returned after them, so whatever the node call stores
	 * here becomes their result.
	 */
	var c: V? = null

	override fun remove(key: K): V? {
		c = null
		val updateNode = b.n(key.hashCode(), key, 0, this)
		// A null result from the node call falls back to TrieNode.e, so b is never left null.
		b = updateNode ?: TrieNode.e as TrieNode<K, V>
		return c
	}

	final override fun remove(key: K, value: V): Boolean {
		val oldSize = size
		b = b.o(key.hashCode(), key, value, 0, this) ?: TrieNode.e as TrieNode<K, V>
		return oldSize != size
	}

	var d: Int = 0

	var e: Int = 0

	fun a(newSize: Int) {
		e = newSize; d++
	}

	final override fun clear() {
		b = TrieNode.e as TrieNode<K, V>
		a(0)
	}

	override fun containsKey(key: K): Boolean {
		return b.d(key.hashCode(), 0, key)
	}

	override operator fun get(key: K): V? {
		return b.g(key.hashCode(), 0, key)
	}

	final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
		get() = MapEntrySet(this)

	final override val keys: MutableSet<K>
		get() = MapKeySet(this)

	final override val size: Int
		get() = e

	final override val values: MutableCollection<V>
		get() = MapValuesCollection(this)

	final override fun put(key: K, value: V): V? {
		c = null
		b = b.l(key.hashCode(), key, value, 0, this)
		return c
	}

	final override fun putAll(from: Map<out K, V>) {
		// Maps backed by a trie are merged node by node instead of entry by entry
		((from as? TrieHashMap<K, V>)
			?: (from as? PersistentHashMapBuilder<K, V>)?.let { (it as TrieMapBuilders.Default<K, V>).build() }).let { fromHashMap ->
			if (fromHashMap != null) {
				val ref = IntCounter()
				ref.count = 0
				var oldSize = size
				b = b.m(fromHashMap.node as TrieNode<K, V>, 0, ref, this)
				// For example, an old size of 3, an incoming size of 4 and a counter left at 1
				// give a new size of 6.
				var newSize = fromHashMap.size + oldSize - ref.count
				// Skipping a() when the size is unchanged keeps d from advancing on a merge that
				// adds nothing.
				if (oldSize != newSize) a(newSize)
			} else {
				super.putAll(from)
			}
		}
	}
}
