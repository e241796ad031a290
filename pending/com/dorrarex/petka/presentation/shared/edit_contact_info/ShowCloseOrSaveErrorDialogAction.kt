/*
 * Chooses which dialog to open from two compose states: the close dialog only when the form is
 * valid and the contact info has changed, otherwise the save-error dialog.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import app.core.ComposeState

internal class ShowCloseOrSaveErrorDialogAction(
	private val screen: EditOwnerContactInfoComponentScreen,
	private val isFormValid: ComposeState<Boolean>,
	private val isOwnerContactInfoChanged: ComposeState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Example: valid true but unchanged makes this false, so isSaveErrorDialogShown is set
        // instead.
        if (isFormValid.value && isOwnerContactInfoChanged.value) {
            screen.isCloseDialogShown.update(true)
        } else {
            screen.isSaveErrorDialogShown.update(true)
        }
    }
}
