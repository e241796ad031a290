package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

/**
 * The "find" button onClick; forwards the click to [onFindButtonClick].
 */
internal class FindButtonClickLambda(
    private val onFindButtonClick: () -> Unit
) : () -> Unit {
    /**
     * Calls the callback captured at construction and does nothing else.
     */
    override fun invoke() {
        onFindButtonClick()
    }
}
