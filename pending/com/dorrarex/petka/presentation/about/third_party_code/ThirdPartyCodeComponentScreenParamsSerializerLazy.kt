@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.about.third_party_code

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the serializer of the params object
fun thirdPartyCodeComponentScreenParamsSerializerLazy(): KSerializer<ThirdPartyCodeComponentScreenParams> =
    ObjectSerializer(
        "com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams",
        ThirdPartyCodeComponentScreenParams,
        emptyArray(),
    )
