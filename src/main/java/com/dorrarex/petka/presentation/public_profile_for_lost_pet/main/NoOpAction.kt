/*
 * Stateless no-argument callback whose invocation returns Unit with no side effects.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
