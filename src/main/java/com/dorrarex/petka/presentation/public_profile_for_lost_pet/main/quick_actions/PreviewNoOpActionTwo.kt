package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

/**
 * No-op action for the widget preview.
 */
internal object PreviewNoOpActionTwo : () -> Unit {
    /**
     * The body is empty, so taps in the preview do nothing.
     */
    override fun invoke() {}
}
