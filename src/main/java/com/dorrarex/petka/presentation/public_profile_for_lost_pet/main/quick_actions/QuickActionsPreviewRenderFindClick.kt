/*
 * A find click handler for the quick actions preview that does nothing when invoked.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

internal object QuickActionsPreviewRenderFindClick : Function0<Unit> {
    override fun invoke() {
    }
}
