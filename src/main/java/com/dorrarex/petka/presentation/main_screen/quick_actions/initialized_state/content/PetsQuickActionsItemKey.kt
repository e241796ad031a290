/*
 * Maps a list index to a key by applying key to items[index]; out-of-range indices throw.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

class PetsQuickActionsItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
