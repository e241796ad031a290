/*
 * Behaves like ExitScreanAction: invoking it navigates back through the screen's context2
 * navigator.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

internal class ExitScreenAfterCloseAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.context2.getNavigator().navigateBack()
    }
}
