package com.dorrarex.petka.presentation.components.scroll

class ScrollableScaffoldItemTypeLambda<out T>(
    private val items: List<T>
) : Function1<Int, Any?> {

    // Items carry no content type; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here before null is returned.
        items[index]
        return null
    }
}
