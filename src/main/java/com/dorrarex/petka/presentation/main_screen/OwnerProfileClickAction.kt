package com.dorrarex.petka.presentation.main_screen

/**
 * Click handler that calls the wrapped owner-profile callback each time it runs.
 */
class OwnerProfileClickAction(
    private val onOwnerProfileClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOwnerProfileClick()
    }
}
