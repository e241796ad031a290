package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

/**
 * Parameterless callback for previews that does nothing when invoked, so preview actions have no
 * effect.
 */
object PreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
