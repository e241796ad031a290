/*
 * Builds the kotlinx.serialization polymorphic serializer for the sealed BaseContextDto by pairing
 * each subclass with its generated serializer, so encoded contexts decode into
 * ActivationContextDto or SimulationContextDto.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object BaseContextDtoSerializerProvider : () -> KSerializer<BaseContextDto> {
    override fun invoke(): KSerializer<BaseContextDto>  {
        // The class array and the serializer array are matched by position, so a new subclass must
        // be appended to both at the same index.
        return SealedClassSerializer(
            "com.dorrarex.platform.components.licensing.data.model.dto.BaseContextDto",
            BaseContextDto::class,
            arrayOf(
                ActivationContextDto::class,
                SimulationContextDto::class
            ),
            arrayOf(
                ActivationContextDto.serializer(),
                SimulationContextDto.serializer()
            ),
        )
    }
}
