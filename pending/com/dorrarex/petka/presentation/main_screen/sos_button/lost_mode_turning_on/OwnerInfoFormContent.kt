/*
 * Composable lambda that draws the shared owner contact form for this screen, bound to the
 * component's owner-info view model, with an OwnerInfoDismissAction as its dismiss callback.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import app.core.Modifier2
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditFormContent

internal class OwnerInfoFormContent(
	private val component: LostModeTurningOnComponentScreen,
) : Function3<Modifier2, Composer, Int, Unit> {

	override fun invoke(
		it: Modifier2,
		composer: Composer,
		changed: Int,
	) {
		// Nothing changed: let the composer skip this group
		if ((changed and 0x51) == 16) {
			// The group is skipped only when the flag test passes and the composer also allows
			// skipping; otherwise the form is drawn.
			if (composer.skipping) {
				composer.skipToGroupEnd()
				return
			}
		}
		OwnerContactInfoCreateOrEditFormContent(
			component.ownerInfoViewModel,
			OwnerInfoDismissAction(component),
			null,
			composer,
			0,
			4,
		)
	}
}
