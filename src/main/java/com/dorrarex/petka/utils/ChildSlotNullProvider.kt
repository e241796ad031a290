/*
 * A stateless, zero-argument function object whose every call returns null.
 */
package com.dorrarex.petka.utils

internal object ChildSlotNullProvider : Function0<Nothing?> {
  override fun invoke(): Nothing? {
    return null
  }
}
