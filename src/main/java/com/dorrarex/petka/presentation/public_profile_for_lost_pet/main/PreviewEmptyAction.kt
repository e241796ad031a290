/*
 * Singleton no-argument callback whose invocation has no effect.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal object PreviewEmptyAction : () -> Unit {
    override operator fun invoke() = Unit
}
