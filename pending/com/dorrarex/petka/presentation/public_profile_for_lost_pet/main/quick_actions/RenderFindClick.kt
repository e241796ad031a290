/*
 * Forwards a click to the component's onFindButtonClick handler, which is read again on each
 * click.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

private class RenderFindClick(
    private val component: PublicProfileForLostPetQuickActionsComponent
) : Function0<Unit> {
    override fun invoke() {
        component.onFindButtonClick.invoke()
    }
}
