/*
 * Builds a kotlinx serializer for the PetkaRootComponentScreenParams object, using the
 * library-internal ObjectSerializer with an empty annotations array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.petka_root.content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal fun PetkaRootComponentScreenParamsSerializer(): KSerializer<PetkaRootComponentScreenParams> = ObjectSerializer("com.dorrarex.petka.presentation.petka_root.content.PetkaRootComponentScreenParams", PetkaRootComponentScreenParams, emptyArray())
