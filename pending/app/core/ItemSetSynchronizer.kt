package app.core

/**
 * This is a bookkeeping helper class that does not have the knowledge to synchronize itself.
 * Therefore it needs to be given callbacks to perform necessary updates.
 */
class ItemSetSynchronizer(
    nameOfSet: String,
    private val itemIdProvider: (Any?) -> Any?,
    private val diffCalculator: (Any?, Any?) -> Any?,
    private val onAddItem: (Any?) -> Any?,
    private val onUpdateItem: (Any?, Any?, Any?) -> Any?,
    private val onRemoveItem: (Any?, Any?) -> Any?
) {
    private val tag = StringBuilderUtils.concat3(ItemSetSynchronizer::class.java.simpleName, ".", nameOfSet)
    /**
     * Maps each item id to the latest item and the value onAddItem returned for it.
     */
    private val itemsByKey = HashMap<Any?, Pair<Any?, Any?>>()

    /**
     * Matches the value onAddItem returned, not the item; yields null when none or several match.
     */
    fun findItemId(nativeItem: Any): Any? {
        return itemsByKey.entries.singleOrNull { it.value.second == nativeItem }?.value?.first
    }

    /**
     * Synchronizes the stored items, so that they match [newItems].
     * In order to do that it performs additions, updates and/or removals of items.
     */
    fun setItems(newItems: List<Any?>) {
        val oldItems = itemsByKey
        // An empty list removes every stored item.
        if (newItems.isNotEmpty()) {
            // All three sets are built before any change, so items added below are never counted
            // as removed.
            val addedItems = newItems.filterNot { oldItems.containsKey(itemIdProvider(it)) }.toSet()

            val updatedItems = newItems.filter {
                val nativeItem = oldItems[itemIdProvider(it)]?.first
                nativeItem != null && nativeItem != it
            }.toSet()

            val removedItems = oldItems.keys.filterNot { itemId ->
                newItems.any { itemIdProvider(it) == itemId }
            }.toSet()

            Logger2.log(
                tag,
                "setItems added:${addedItems.size} updated:${updatedItems.size} removed:${removedItems.size}"
            )

            addedItems.forEach { nativeItem ->
                itemIdProvider(nativeItem).also { itemId ->
                    if (!oldItems.containsKey(itemId)) {
                        oldItems[itemId] = nativeItem to onAddItem(nativeItem)
                    }
                }
            }

            updatedItems.forEach { nativeItem ->
                itemIdProvider(nativeItem).also { itemId ->
                    val oldItem = oldItems[itemId]
                    if (oldItem != null) {
                        val diff = diffCalculator(oldItem.first, nativeItem)
                        onUpdateItem(itemId, oldItem.second, diff)
                        // The value from onAddItem is kept; only the stored item is replaced.
                        oldItems[itemId] = oldItem.copy(first = nativeItem)
                    }
                }
            }

            removedItems.forEach { itemId ->
                oldItems[itemId]?.also { oldItem ->
                    onRemoveItem(itemId, oldItem.second)
                    oldItems.remove(itemId)
                }
            }
        } else if (oldItems.isNotEmpty()) {
            Logger2.log(tag, "setItems remove all items")
            // Keys are copied first so entries can be removed while iterating.
            oldItems.keys.toSet().forEach { itemId ->
                oldItems[itemId]?.also { oldItem ->
                    onRemoveItem(itemId, oldItem.second)
                    oldItems.remove(itemId)
                }
            }
        }
    }
}
