/*
 * Wraps the generated serializer of OwnerProfileComponentScreenParams in a function object, so
 * callers can ask for that serializer lazily.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

import kotlinx.serialization.KSerializer

private class OwnerProfileComponentScreenParamsSerializer(

) : () -> KSerializer<OwnerProfileComponentScreenParams> {
    override fun invoke(): KSerializer<OwnerProfileComponentScreenParams> {
        return OwnerProfileComponentScreenParams.serializer()
    }
}
