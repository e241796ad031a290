package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

/**
 * The "expand" button onClick; forwards the click to [onExpandButtonClick].
 */
internal class ExpandButtonClickLambda(
    private val onExpandButtonClick: () -> Unit
) : () -> Unit {
    /**
     * Calls the callback captured at construction and does nothing else.
     */
    override fun invoke() {
        onExpandButtonClick()
    }
}
