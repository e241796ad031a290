/*
 * Hides the close dialog on the screen, then reports the confirmed close to the screen's view
 * model.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

internal class ConfirmCloseDialogAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.isCloseDialogShown.update(false)
        screen.viewModel.onCloseConfirmed()
    }
}
