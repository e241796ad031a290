/*
 * Keeps a map from item id to the last seen item and the native object created for it, and
 * reconciles that map with each new list. setItems works out which ids are added, changed and gone
 * relative to the current map. It then calls the add, update and remove callbacks in that order
 * and writes the results back. Item equality, not native equality, decides whether an update runs.
 */
package app.core

/**
 * This is a bookkeeping helper class that does not have the knowledge to synchronize itself.
 * Therefore it needs to be given callbacks to perform necessary updates.
 */
class ItemSetSynchronizer<Item, Native, Diff>(
    debugTag: String,
    getId: (Item) -> String,
    diff: (Item, Item) -> Diff,
    onAdd: (Item) -> Native,
    onUpdate: (String, Native, Diff) -> Unit,
    onRemove: (String, Native) -> Unit,
) {
    private val itemIdProvider = getId
    private val diffCalculator = diff
    private val onAddItem = onAdd
    private val onUpdateItem = onUpdate
    private val onRemoveItem = onRemove
    private val tag = ItemSetSynchronizer::class.java.simpleName + "." + debugTag
    /**
     * Changed in place by setItems; each value pairs the stored item with the native that onAdd
     * returned.
     */
    private val itemsByKey = HashMap<String, Pair<Item, Native>>()

    fun find(nativeItem: Native): Item? = findItemId(nativeItem)

    fun findItemId(nativeItem: Native): Item? {
        // Scans linearly by native equality and gives null when no entry, or more than one entry,
        // holds that native.
        return itemsByKey.entries.singleOrNull { it.value.second == nativeItem }?.value?.first
    }

    /**
     * Synchronizes the stored items, so that they match [newItems].
     * In order to do that it performs additions, updates and/or removals of items.
     */
    fun setItems(newItems: List<Item>) {
        val oldItems = itemsByKey
        if (newItems.isNotEmpty()) {
            // When newItems holds several items with the same id, the add loop re-checks the map,
            // so only the first of them gets a native.
            val addedItems = newItems.filterNot { oldItems.containsKey(itemIdProvider(it)) }.toSet()

            // An item counts as updated when its id is already stored and the stored item differs
            // by equals; for example, the same id with one changed field leads to one diff and one
            // onUpdate call.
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
                        // Only the item is replaced; the native from onAdd stays.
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
            // An empty list removes every entry, and the loop walks a copy of the keys so the map
            // can shrink while it iterates.
            Logger2.log(tag, "setItems remove all items")
            oldItems.keys.toSet().forEach { itemId ->
                oldItems[itemId]?.also { oldItem ->
                    onRemoveItem(itemId, oldItem.second)
                    oldItems.remove(itemId)
                }
            }
        }
    }
}
