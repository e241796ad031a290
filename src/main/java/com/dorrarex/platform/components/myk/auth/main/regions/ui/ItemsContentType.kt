/*
 * Maps an index to the content type of items[index]; the index must lie within items.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

class ItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
