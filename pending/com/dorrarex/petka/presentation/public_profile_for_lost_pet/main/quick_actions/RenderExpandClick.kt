/*
 * Forwards a click to the component's onExpandButtonClick handler, which is read again on each
 * click.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

private class RenderExpandClick(
    private val component: PublicProfileForLostPetQuickActionsComponent
) : Function0<Unit> {
    override fun invoke() {
        component.onExpandButtonClick.invoke()
    }
}
