// ObjectSerializer is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a serializer for the ViewOwnerContactInfoComponentScreenParams object on demand, using
 * its fully qualified class name as the serial name.
 */
class ViewOwnerContactInfoComponentScreenParams1 :
  Function0<KSerializer<ViewOwnerContactInfoComponentScreenParams>> {
  /**
   * A new ObjectSerializer is created on each call, not cached, and the empty array means no class
   * annotations are attached.
   */
  override fun invoke(): KSerializer<ViewOwnerContactInfoComponentScreenParams> =
    ObjectSerializer(
      "com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams",
      ViewOwnerContactInfoComponentScreenParams,
      arrayOf()
    )
}
