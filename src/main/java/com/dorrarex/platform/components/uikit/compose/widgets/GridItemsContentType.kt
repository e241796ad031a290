/*
 * Maps an index to contentType(items[index]); given GridItemsKeyVoid, as in CheckBoxesGridScope,
 * every index gets null.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

class GridItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val items = items
        val contentType = contentType
        return contentType(items[index])
    }

}
