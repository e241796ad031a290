/*
 * Supplies a new PetkaComponentImpl on each call, built from the componentDependencies of the
 * component that PetkaComponentHolder.requireComponent returns.
 */
package com.dorrarex.petka.di

import app.core.PetkaComponent
import app.core.PetkaComponentImpl

internal object PetkaComponentHolderTestComponentProvider : () -> PetkaComponent {
    override fun invoke(): PetkaComponent {
        val appComponent = PetkaComponentHolder.requireComponent()
        return PetkaComponentImpl(appComponent.componentDependencies, 0)
    }
}
