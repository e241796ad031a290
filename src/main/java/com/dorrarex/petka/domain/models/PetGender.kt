/*
 * Pet genders as a serializable enum, each holding a lowercase string value.
 */
package com.dorrarex.petka.domain.models

import kotlinx.serialization.Serializable

@Serializable
public enum class PetGender(public val `value`: String) {
  Male(value = "male"),
  Female(value = "female"),
}
