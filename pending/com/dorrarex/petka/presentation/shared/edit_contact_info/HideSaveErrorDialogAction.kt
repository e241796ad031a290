/*
 * Sets the screen's isSaveErrorDialogShown state to false when invoked, with no other effect.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

internal class HideSaveErrorDialogAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.isSaveErrorDialogShown.update(false)
    }
}
