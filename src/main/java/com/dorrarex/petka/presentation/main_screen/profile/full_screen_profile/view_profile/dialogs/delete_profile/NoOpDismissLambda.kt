/*
 * A dismiss callback that does nothing; the deletion dialog preview lambda passes it.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.delete_profile

internal object NoOpDismissLambda : Function0<Unit> {

	override operator fun invoke() {}
}
