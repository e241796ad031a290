/*
 * Supplies a sealed-class serializer for BaseResponse that lets JSON be decoded into, or encoded
 * from, any of the four response types listed here.
 */
package com.dorrarex.platform.components.licensing.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every BaseResponse subtype.
@OptIn(InternalSerializationApi::class)
internal object BaseResponseSerializerLazy : () -> KSerializer<BaseResponse> {
    /**
     * A new serializer is built on every call. The class array and the serializer array are paired
     * by position, so a new subtype must go at the same index in both.
     */
    override fun invoke(): KSerializer<BaseResponse> =
        SealedClassSerializer("com.dorrarex.platform.components.licensing.data.model.BaseResponse",
            BaseResponse::class, arrayOf(
            ActivationResponse::class,
            DeactivationResponse::class,
            RefreshResponse::class,
            SimulationResponse::class
        ), arrayOf(
            ActivationResponse.serializer(), DeactivationResponse.serializer(), RefreshResponse.serializer(),
            SimulationResponse.serializer()
        ))
}
