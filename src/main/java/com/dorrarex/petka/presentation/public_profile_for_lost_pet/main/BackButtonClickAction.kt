/*
 * Wraps the back-button callback in a named action that forwards each invocation unchanged.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal class BackButtonClickAction(
    private val onBackButtonClick: () -> Unit,
): () -> Unit {
    override operator fun invoke() {
        onBackButtonClick.invoke()
    }
}
