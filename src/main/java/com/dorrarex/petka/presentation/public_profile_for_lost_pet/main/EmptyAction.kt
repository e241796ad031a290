/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal object EmptyAction : () -> Unit {
    override operator fun invoke() = Unit
}
