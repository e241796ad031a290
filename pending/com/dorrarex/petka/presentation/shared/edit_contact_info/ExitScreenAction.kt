/*
 * Navigates back through the navigator of the screen's context2 when invoked.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

internal class ExitScreenAction(
	private val screen: EditOwnerContactInfoComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.context2.getNavigator().navigateBack()
    }
}
