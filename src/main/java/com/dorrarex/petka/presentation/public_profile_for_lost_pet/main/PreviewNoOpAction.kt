/*
 * Singleton no-argument callback; invoking it just returns Unit and changes nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal object PreviewNoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
