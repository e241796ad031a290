/*
 * Maps an index to key(items[index]); an index outside items throws.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

class GridItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
