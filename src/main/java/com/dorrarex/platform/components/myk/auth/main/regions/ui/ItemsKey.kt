/*
 * Maps an index to the key that key computes for items[index]; the index must be in range.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

class ItemsKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
