/*
 * Sets isSaveErrorDialogShown to false, doing the same as HideSaveErrorDialogAction when invoked.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

internal class HideSaveErrorDialogOnDismissAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.isSaveErrorDialogShown.update(false)
    }
}
