/*
 * Sets the screen's isCloseDialogShown state to false, leaving the view model untouched.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

internal class HideCloseDialogAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.isCloseDialogShown.update(false)
    }
}
