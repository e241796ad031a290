/*
 * Provides a no-argument function that returns a Serializer for the
 * PublicProfileForLostPetMainComponentScreenParams object, passing its qualified name and an empty
 * annotation array.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.internal.d
import app.core.Serializer

// Lazily builds the object serializer for the screen params object
internal object PublicProfileForLostPetMainComponentScreenParams1 : Lambda<Serializer>(0), Function0<Serializer> {
    /**
     * Takes no arguments, matching the arity 0 given to Lambda, so each call hands d the same
     * fixed inputs.
     */
    override fun invoke(): Serializer =
        d("com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams", PublicProfileForLostPetMainComponentScreenParams, emptyArray<Annotation>())
}
