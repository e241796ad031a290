/*
 * Forwards each invocation to the wrapped dismiss callback; SheetLambda keeps one per callback.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

internal class DismissRequestAction(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismissRequest()
}
