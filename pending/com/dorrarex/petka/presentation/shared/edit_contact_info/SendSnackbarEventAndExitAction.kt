/*
 * Posts an OwnerContactInfoDataChangedSnackbarVisuals event to SnackbarEventBus, then navigates
 * back through the screen's context2 navigator, in that order.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import app.core.SnackbarEventBus

internal class SendSnackbarEventAndExitAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        val channel = SnackbarEventBus.channel
        SnackbarEventBus.send(OwnerContactInfoDataChangedSnackbarVisuals())
        screen.context2.getNavigator().navigateBack()
    }
}
