/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

class PetsQuickActionsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
