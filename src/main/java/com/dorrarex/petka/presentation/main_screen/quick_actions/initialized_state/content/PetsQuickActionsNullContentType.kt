/*
 * Content type function that ignores its item and always returns null.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

object PetsQuickActionsNullContentType : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
