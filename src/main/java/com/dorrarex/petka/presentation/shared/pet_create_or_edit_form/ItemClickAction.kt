package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

/**
 * Wraps a click callback and calls it unchanged on each invoke.
 */
internal class ItemClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        return onClick()
    }
}
