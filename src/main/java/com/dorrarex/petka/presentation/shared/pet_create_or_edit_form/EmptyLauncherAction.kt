package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

/**
 * Singleton action that does nothing when invoked, for no-op launchers.
 */
internal object EmptyLauncherAction : Function0<Unit> {
    override fun invoke() = Unit
}
