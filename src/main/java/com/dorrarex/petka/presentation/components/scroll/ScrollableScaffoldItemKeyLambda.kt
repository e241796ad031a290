/*
 * Adapts a caller's key function taking (index, item) to a callback that takes only the index.
 */
package com.dorrarex.petka.presentation.components.scroll

class ScrollableScaffoldItemKeyLambda<out T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
