/*
 * Behaves like its sibling: each zero-argument call returns null.
 */
package com.dorrarex.petka.utils

internal object ChildSlotNullProviderAlt : Function0<Nothing?> {
  override fun invoke(): Nothing? {
    return null
  }
}
