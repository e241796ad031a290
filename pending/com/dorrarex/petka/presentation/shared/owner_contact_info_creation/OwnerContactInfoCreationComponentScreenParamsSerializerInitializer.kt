/*
 * Supplies a kotlinx.serialization serializer for the singleton screen params, which encodes the
 * object under its fully qualified name with no fields; the suppression gives access to the
 * library-internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Creates the serializer of the [OwnerContactInfoCreationComponentScreenParams] object.
 */
private object OwnerContactInfoCreationComponentScreenParamsSerializerInitializer : Function0<KSerializer<OwnerContactInfoCreationComponentScreenParams>> {
  /**
   * Every call builds a fresh serializer; the empty array supplies no class annotations.
   */
  override operator fun invoke(): KSerializer<OwnerContactInfoCreationComponentScreenParams> =
      ObjectSerializer(
          "com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams",
          OwnerContactInfoCreationComponentScreenParams,
          emptyArray(),
      )
}
