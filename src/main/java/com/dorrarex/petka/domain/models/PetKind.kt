/*
 * Pet kinds with integer codes; Other holds 0 although it is declared last.
 */
package com.dorrarex.petka.domain.models

public enum class PetKind(public val `value`: Int) {
  Dog(value = 1),
  Cat(value = 2),
  Other(value = 0),
}
